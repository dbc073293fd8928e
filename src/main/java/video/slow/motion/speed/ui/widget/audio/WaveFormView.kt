/*
 * Draws an audio waveform as mirrored vertical lines around the view's horizontal center, and can
 * overlay a time label and two draggable trim thumbs. Setting data converts the raw samples and
 * derives the amplitude scale and the width per sample; onSizeChanged recomputes these once the
 * real width is known. The position setter scrolls the waveform, while playPosition only moves the
 * boundary between the two line colors. A touch either drags a trim thumb, which reports the
 * selected range through onTrimSeek, or goes to a gesture detector whose single tap reports
 * onSeek.
 */
package video.slow.motion.speed.ui.widget.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import slowmotion.speedup.slowdown.fastmotion.R
import unnamed.DimenUtils
import unnamed.SampleConverter
import unnamed.SeekThumb
import unnamed.WaveformData
import video.slow.motion.speed.R.styleable
import video.slow.motion.speed.SlowMotionApp

class WaveFormView(context: Context, attr: AttributeSet?, defStyleAttr: Int) : View(context, attr, defStyleAttr) {
  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attr: AttributeSet) : this(context, attr, 0)

  /**
   * Property initializers run in declaration order and read these attributes. They are recycled at
   * the end of the last init block, which runs after every read.
   */
  private val styledAttrs = context.obtainStyledAttributes(attr, styleable.WaveFormView, defStyleAttr, 0)

  // region Parameters
  /** The [WaveformData] to display, can be null. */
  var data: WaveformData? = null
    set(value) {
      field = value
      // Returns early on null, so the earlier samples and maxAmplitude stay as they were and
      // onDraw keeps drawing them.
      if (value == null) return
      this.samples = SampleConverter.convert(value.rawSamples)
      // Falls back to 1 when there are no samples or all are 0, because onDraw divides by this
      // value.
      this.maxAmplitude = (samples.maxOrNull() ?: 1).coerceAtLeast(1)
      // Pixels per sample, so the whole waveform spans the view; 1000 px wide with 500 samples
      // gives 2 px. Before layout the width is 0, so onSizeChanged runs this again.
      blockWidth = width * 1f / samples.size
    }

  /** The current play position in milliseconds. */
  var position: Long = 0
    set(value) {
      // While locked, the value is dropped and the scroll does not change.
      if (positionLocked) return
      field = value
      // Moves the waveform left in proportion to elapsed time. With blockWidth 2, value 3000 ms
      // and secPerBlock 0.5, the offset is -2*3000/1000/0.5 = -12 px.
      scrollOffset = -blockWidth * value / 1000f / secPerBlock
      invalidate()
    }

  /** The current play position in milliseconds. */
  var playPosition: Long = 0
    set(value) {
      // Only the line colors and the time label depend on this value, so a redraw is all it needs.
      field = value
      invalidate()
    }

  /** Called when the user tries to seek. */
  var callback: Callback? = null

  interface Callback {
    fun onSeek(position: Long)
    fun onTrimSeek(start: Long, end: Long)
  }

  var secPerBlock = styledAttrs.getFloat(styleable.WaveFormView_wf_secPerBlock, 0.5f)
    set(value) {
      field = value
      // Assigning data to itself runs its setter again, which recomputes samples, maxAmplitude and
      // blockWidth.
      data = data
    }

  var blockWidth = styledAttrs.getFloat(styleable.WaveFormView_wf_blockWidth, 10f)

  /** The blocks waveform color before the play caret. */
  var blockColorPlayed = styledAttrs.getColor(styleable.WaveFormView_wf_blockColorPlayed, Color.RED)

  /** The blocks waveform color after the play caret. */
  var blockColor = styledAttrs.getColor(styleable.WaveFormView_wf_blockColor, Color.WHITE)

  /** The height ratio of blocks. */
  var bottomBlockScale = styledAttrs.getFloat(styleable.WaveFormView_wf_bottomBlockScale, 0.5f)

  /** The height ratio of blocks. */
  var topBlockScale = styledAttrs.getFloat(styleable.WaveFormView_wf_topBlockScale, 1f)

  /** If show the trim edges. */
  private var trimMode = styledAttrs.getBoolean(styleable.WaveFormView_wf_selectRange, false)

  private var trimPosition: Long = 0L

  /** If show the current play time and total duration. */
  var showTimeText = styledAttrs.getBoolean(styleable.WaveFormView_wf_showTimeText, true)

  /** The color of text on the total time bar. */
  var textColor = styledAttrs.getColor(styleable.WaveFormView_wf_textColor, Color.WHITE)
    set(value) {
      field = value
      textPaint.color = value
    }

  /** The background color of text on the total time bar. */
  var textBgColor = styledAttrs.getColor(styleable.WaveFormView_wf_textBgColor, 0xAA000000.toInt())
    set(value) {
      field = value
      timeBgPaint.color = value
    }

  /** The padding to the top and bottom edges, also used for the thumb limits. */
  private val edgePadding = DimenUtils.dpToPx(SlowMotionApp.app, 8f)
  // endregion

  // region Fields
  private var positionLocked = false
  private val wavePaint = Paint()
  private val textPaint = Paint()
  private val timeBgPaint = Paint()
  private var samples = IntArray(0)
  private var maxAmplitude = 1
  private var scrollOffset = 0f

  private var leftThumb: SeekThumb
  private var rightThumb: SeekThumb

  init {
    // Both thumbs are 42 dp. Index 0 becomes the left thumb and index 1 the right thumb.
    val seekThumbs = SeekThumb.initThumbs(resources, DimenUtils.dpToPx(context, 42f), R.drawable.ic_drag_gray, R.drawable.ic_drag_gray)
    leftThumb = seekThumbs[0]
    rightThumb = seekThumbs[1]
  }

  private var activeThumb: SeekThumb? = null

  var bgPaint: Paint = Paint()
  var timebarPaint: Paint = Paint()
  var mSeekShadowPaint: Paint = Paint()
  // endregion

  // region Interaction
  private var gestureDetector: GestureDetector? = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
      // Maps the tap linearly across the full width. A tap at x 250 in a 1000 px view over 60000
      // ms seeks to 15000 ms.
      data?.let { data -> callback?.onSeek(((e.x / width) * data.duration).toLong()) }
      return true
    }
  })
  // endregion

  // region Touch
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val x = event.x
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // In trim mode, a press on a thumb starts a drag and bypasses the gesture detector. A
        // press anywhere else can still become a seek tap.
        if (trimMode) {
          if (leftThumb.contains(x)) {
            activeThumb = leftThumb
            activeThumb?.onPress(x)
          } else if (rightThumb.contains(x)) {
            activeThumb = rightThumb
            activeThumb?.onPress(x)
          } else {
            gestureDetector?.onTouchEvent(event)
          }
        } else {
          gestureDetector?.onTouchEvent(event)
        }
      }

      MotionEvent.ACTION_MOVE -> {
        val thumb = activeThumb
        if (thumb != null) {
          // The drag distance is measured from the thumb's touchOffset rather than from the raw
          // coordinate.
          val distance = x - thumb.touchOffset
          val newPos = thumb.pos + distance
          if (thumb === leftThumb) { // Left thumb.
            // The left thumb cannot pass the right thumb's left edge or the view's left edge. At
            // either limit it is pinned and is not re-pressed.
            if (thumb.width + newPos >= rightThumb.pos) {
              thumb.pos = rightThumb.pos - thumb.width
            } else if (newPos <= 0f) {
              thumb.pos = 0f
            } else {
              pushThumbOverlap(thumb = thumb, other = rightThumb, distance = distance, left = true)
              thumb.pos += distance
              thumb.onPress(x)
            }
          } else { // Right thumb.
            if (newPos <= leftThumb.pos + leftThumb.width) {
              thumb.pos = leftThumb.pos + thumb.width
            } else if (newPos >= width - thumb.width) {
              thumb.pos = width - thumb.width
            } else {
              pushThumbOverlap(thumb = leftThumb, other = thumb, distance = distance, left = false)
              thumb.pos += distance
              thumb.onPress(x)
            }
          }

          // Start is the left thumb's left edge and end is the right thumb's right edge, both
          // scaled to the duration. With width 1000, duration 60000, left pos 100, right pos 700
          // and thumb width 100, the range is 6000 to 48000 ms.
          data?.let { data ->
            callback?.onTrimSeek(((leftThumb.pos / width) * data.duration).toLong(), (((rightThumb.pos + rightThumb.width) / width) * data.duration).toLong())
          }

          invalidate()
          return true
        } else {
          gestureDetector?.onTouchEvent(event)
        }
      }

      MotionEvent.ACTION_UP -> {
        if (activeThumb != null) {
          activeThumb = null
        } else {
          gestureDetector?.onTouchEvent(event)
        }
      }
    }
    // Always consumes the event, so the view keeps receiving the move and up events that follow a
    // down.
    return true
  }
  // endregion

  private fun formatTime(ms: Long): String {
    // Fractions of a second are dropped. 65000 ms gives 65 s, that is 1 minute and "5", padded to
    // "1:05".
    val totalSeconds = ms / 1000
    val minutes = (totalSeconds / 60).toString()
    var seconds = (totalSeconds % 60).toString()
    if (seconds.length != 2) seconds = "0$seconds"
    return "$minutes:$seconds"
  }

  /** Push away the overlapping thumb when one's position is change. */
  private fun pushThumbOverlap(thumb: SeekThumb, other: SeekThumb, distance: Float, left: Boolean) {
    if (left && distance < 0) {
      if (other.pos - (thumb.pos + distance) > width - thumb.width) other.pos = thumb.pos + distance + width - thumb.width
    } else if (!left && distance > 0) {
      if (other.pos + distance - thumb.pos > width - thumb.width) thumb.pos = other.pos + distance - width - thumb.width
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The background is inset by half of edgePadding at the top and the bottom.
    canvas.drawRect(
        0f,
        edgePadding / 2f,
        width.toFloat(),
        height.toFloat() - edgePadding / 2f,
        bgPaint
    )

    var virtualWidth = 0f

    // Play position in pixels across the view. Width 1000 with playPosition 15000 over 60000 ms
    // gives 250.
    val position = data?.let { data -> width * (playPosition.toFloat() / data.duration) / 1f } ?: 0f
    if (samples.isNotEmpty()) {
      // Skip samples so that the drawn lines fit the view width.
      val step = (samples.size * 3.5f / width).toInt().takeIf { it != 0 } ?: 1
      // With 2000 samples in a 1000 px view, step is 7. A ratio below 1 truncates to 0 and falls
      // back to drawing every sample.
      for (i in 0..samples.size - 1 step step) {
        virtualWidth = i * blockWidth + scrollOffset

        // Lines left of the play pixel use the played color.
        wavePaint.color = if (virtualWidth < position) blockColorPlayed else blockColor
        val fullHeight = (height - edgePadding / 2) / 2f * 0.85f
        // Height is scaled against the loudest sample and kept at least 1 px, so silent samples
        // still draw a visible tick.
        val scaledHeight = (samples[i] * 1f / maxAmplitude * fullHeight).coerceAtLeast(1f)
        canvas.drawLine(virtualWidth, height / 2f, virtualWidth, height / 2f - scaledHeight, wavePaint)
        canvas.drawLine(virtualWidth, height / 2f, virtualWidth, height / 2f + scaledHeight, wavePaint)
      }

      if (showTimeText) {
        // While position is locked, the label shows trimPosition instead of position. Both labels
        // end with the total duration.
        if (!positionLocked) {
          canvas.drawRect((canvas.width / 2f - 100), (canvas.height / 2f - 50), canvas.width / 2f + 100, canvas.height / 2f + 10, timeBgPaint)
          canvas.drawText(formatTime(this.position) + " | " + data?.let { formatTime(it.duration) }, canvas.width / 2f, canvas.height / 2f, textPaint)
        } else {
          canvas.drawRect((canvas.width / 2f - 100), (canvas.height / 2f - 50), canvas.width / 2f + 100, canvas.height / 2f + 10, timeBgPaint)
          canvas.drawText(formatTime(trimPosition) + " | " + data?.let { formatTime(it.duration) }, canvas.width / 2f, canvas.height / 2f, textPaint)
        }
      }
    }

    if (trimMode) {
      canvas.drawBitmap(leftThumb.bitmap, leftThumb.pos, edgePadding / 2f, null)
      canvas.drawBitmap(rightThumb.bitmap, rightThumb.pos, edgePadding / 2f, null)

      // Shadows cover the areas left of the left thumb and right of the right thumb, leaving the
      // selection unshaded.
      canvas.drawRect(
          0f,
          edgePadding / 2f,
          0 + leftThumb.pos,
          height.toFloat() - edgePadding / 2f,
          mSeekShadowPaint
      )
      canvas.drawRect(
          rightThumb.pos + leftThumb.bitmap.width,
          edgePadding / 2f,
          width.toFloat(),
          height.toFloat() - edgePadding / 2f,
          mSeekShadowPaint
      )
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Each size change in trim mode resets the thumbs to the two edges of the view.
    if (trimMode) {
      leftThumb.pos = 0f
      leftThumb.limit = w - edgePadding
      rightThumb.pos = w - rightThumb.width
      rightThumb.limit = w - edgePadding
    }
    // Recomputes blockWidth for the new width, which is 0 when data is set before layout.
    data = data
  }

  init {
    // The line stroke is 0.6 dp, so the waveform draws thin lines whatever the block spacing.
    wavePaint.strokeWidth = DimenUtils.dpToPx(context, 0.6f).toFloat()

    textPaint.color = textColor
    textPaint.style = Paint.Style.FILL_AND_STROKE
    textPaint.textSize = 40f
    textPaint.textAlign = Paint.Align.CENTER
    textPaint.isAntiAlias = true

    timeBgPaint.color = textBgColor

    timebarPaint.isAntiAlias = true
    timebarPaint.color = Color.WHITE
    timebarPaint.style = Paint.Style.STROKE
    timebarPaint.strokeWidth = 8f

    bgPaint.isAntiAlias = true
    bgPaint.color = Color.parseColor("#343434")
    bgPaint.style = Paint.Style.FILL

    mSeekShadowPaint.isAntiAlias = true
    mSeekShadowPaint.style = Paint.Style.FILL
    mSeekShadowPaint.color = Color.parseColor("#88161616")
    styledAttrs.recycle()
  }

}
