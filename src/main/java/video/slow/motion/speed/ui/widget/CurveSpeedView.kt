/*
 * Draws an editable playback-speed curve over a dashed 10x/1x/0.1x grid, with a playhead line, and
 * reports edits and seeks to an OnCurveListener. The TimePoint list (time, speed) is the model,
 * and three lists are derived from it: curvePoints by computeCurvePoints, then the Bezier
 * controlPoints1/controlPoints2 by computeControlPoints. All of them are index-aligned, so every
 * change clears and rebuilds them together. Layout sizes come from onSizeChanged and must exist
 * before any points are mapped. The default curve is built only once both a duration and a width
 * are known. A drag moves one curve point directly and writes the speed and time back into its
 * TimePoint; taps and other touches seek.
 */
package video.slow.motion.speed.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

import unnamed.TimePointParser

import video.slow.motion.speed.R
import video.slow.motion.speed.curve.TimePoint

/**
 * onTouchEvent handles taps itself and never calls performClick, which is what this lint check
 * reports.
 */
@SuppressLint("ClickableViewAccessibility")
class CurveSpeedView : View {

    /**
     * Inverse of timeToX over the same content width; the product is a Float, so truncation
     * happens only at toLong. Example: width 1000, padding 30, duration 10000, x 500 gives 470 *
     * 10000 / 940 = 5000. An x left of the padding gives a negative time.
     */
    private fun xToTime(position: Float): Long {
        return ((position - horizontalPadding) * duration / (width - horizontalPadding * 2)).toLong()
    }

    // Control points keep the curve flat at each point: the first takes the previous point's y,
    // the second the next point's y, both at the horizontal midpoint.
    private fun computeControlPoints() {
        // Only appends, so callers clear both lists first. It adds one pair per segment, giving
        // n-1 pairs for n points, and pair i-1 belongs to the segment ending at point i. Example:
        // points (100,50) and (300,150) give controls (200,50) and (200,150).
        try {
            for (i in 1 until curvePoints.size) {
                controlPoints1.add(
                    PointF(
                        (curvePoints[i].x + curvePoints[i - 1].x) / 2,
                        curvePoints[i - 1].y
                    )
                )
                controlPoints2.add(
                    PointF(
                        (curvePoints[i].x + curvePoints[i - 1].x) / 2,
                        curvePoints[i].y
                    )
                )
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Inset of the axis labels from the grid edge.
     */
    private var tickLabelPadding = 0f
    private var verticalPadding = 0f
    private var horizontalPadding = 0f
    /**
     * The four layout-derived fields below stay 0 until onSizeChanged runs.
     */
    private var contentHeight = 0f
    private var contentWidth = 0f
    /**
     * Cached by onDraw and read back by getCurPos.
     */
    private var playheadX = 0f
    private var halfContentHeight = 0f
    var listener: OnCurveListener? = null

    /**
     * Same unit as TimePoint.time; used as the divisor in every time-to-x mapping.
     */
    private var duration: Long = 0

    private var position: Long = 0

    /**
     * Index-aligned with curvePoints; curvePoints[i] is the screen position of timePoints[i].
     */
    private val timePoints = mutableListOf<TimePoint>()

    private val curvePoints = mutableListOf<PointF>()

    /**
     * Entry i-1 of both control lists shapes the segment from curvePoints[i-1] to curvePoints[i].
     */
    private val controlPoints1: MutableList<PointF> = mutableListOf()

    private val controlPoints2: MutableList<PointF> = mutableListOf()

    /**
     * Rebuilt from scratch on every drawCurve.
     */
    private val curvePath = Path()

    private val drawnPath = Path()

    private val gridPaint = Paint()

    private val playheadPaint = Paint()

    private val pointFillPaint = Paint()

    private val pointStrokePaint = Paint()

    private val selectedPointPaint = Paint()

    private val labelPaint = Paint()

    private val axisLabelPaint = Paint()

    private val curvePaint = Paint()

    /**
     * Point being dragged, -1 when none; set on ACTION_DOWN hit, cleared on ACTION_UP.
     */
    private var activeIndex: Int = -1

    /**
     * Point lying under the playhead x, drawn solid with its speed label; -1 when none.
     */
    private var selectedIndex: Int = -1

    /**
     * Last clamped touch position, used to turn each ACTION_MOVE into a delta.
     */
    private var touchX: Float = 0f

    private var touchY: Float = 0f

    /**
     * Hit radius for starting a drag, 24dp, much larger than the 8dp drawn radius.
     */
    private var touchRadius: Float = 0f

    private var gestureDetector: GestureDetector? = null

    private var dashEffect: PathEffect? = null

    private val barWidth: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )
    }

    private val borderPathWidth: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )
    }

    /**
     * Used both for drawing points and as the half-width of the playhead selection window.
     */
    private val pointRadius: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        )
    }

    /**
     * Every constructor ends in initFromAttributes so paints, paddings and the gesture detector
     * always exist.
     */
    constructor(context: Context?) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs)
    }

    /**
     * Tests x only, with strict bounds. Example: a point at x 200 with a 24px radius matches 176 <
     * x < 224.
     */
    private fun isXInPointRadius(point: PointF, x: Float): Boolean {
        return x > point.x - pointRadius && x < point.x + pointRadius
    }

    /**
     * Clears all four lists in one step so their indices cannot drift apart; no listener is told.
     */
    private fun resetDataPoints() {
        timePoints.clear()
        curvePoints.clear()
        controlPoints1.clear()
        controlPoints2.clear()
        selectedIndex = -1
        activeIndex = -1
    }

    /**
     * Splits the content height into four bands: dashed lines at 1/4 and 3/4, and a solid middle
     * (1x) line plus border. The labels match the speed mapping in computeCurvePoints.
     */
    private fun drawGrid(canvas: Canvas?) {
        val divisions = 4
        val stepHeight = contentHeight / divisions

        val left = horizontalPadding
        val top = verticalPadding
        val bottom = height - verticalPadding
        val right = width - horizontalPadding

        gridPaint.pathEffect = dashEffect
        canvas?.drawLine(left, top + stepHeight, right, top + stepHeight, gridPaint)

        canvas?.drawLine(
            left,
            top + stepHeight * 3,
            right,
            top + stepHeight * 3,
            gridPaint
        )

        // Cleared here, otherwise the middle line and border would also be dashed.
        gridPaint.pathEffect = null
        canvas?.drawLine(
            left, top + stepHeight * 2,
            right, top + stepHeight * 2, gridPaint
        )
        canvas?.drawLine(left, top, right, top, gridPaint)
        canvas?.drawLine(left, bottom, right, bottom, gridPaint)

        canvas?.drawLine(left, top, left, bottom, gridPaint)
        canvas?.drawLine(right, top, right, bottom, gridPaint)

        val labelX = horizontalPadding + tickLabelPadding

        // Baseline pushed down by the text size so the top label sits inside the grid rather than
        // above it.
        canvas?.drawText(
            "10x",
            labelX,
            verticalPadding + axisLabelPaint.textSize + tickLabelPadding / 2,
            axisLabelPaint
        )

        canvas?.drawText(
            "1x",
            labelX,
            verticalPadding + halfContentHeight - tickLabelPadding,
            axisLabelPaint
        )

        canvas?.drawText(
            "0.1x",
            labelX,
            verticalPadding + contentHeight - tickLabelPadding,
            axisLabelPaint
        )
    }

    /**
     * Width minus both paddings equals contentWidth. Example: time 5000, duration 10000, width
     * 1000, padding 30 gives 5000 * 940 / 10000 + 30 = 500.
     */
    private fun timeToX(time: Long): Float {
        return time * (width - 2 * horizontalPadding) / duration + horizontalPadding
    }

    /**
     * Inner points cannot pass their neighbours, which keeps the points in time order. The first
     * and last points are pinned to the left and right edges, so their times stay at 0 and
     * duration. Example: neighbours at 200 and 400 with eventX 450 give 400.
     */
    private fun clampX(eventX: Float): Float {
        var clampedX = eventX

        if (activeIndex > 0 && activeIndex < curvePoints.size - 1) {
            if (eventX < curvePoints[activeIndex - 1].x) {
                clampedX = curvePoints[activeIndex - 1].x
            } else if (eventX > curvePoints[activeIndex + 1].x) {
                clampedX = curvePoints[activeIndex + 1].x
            }
        } else if (activeIndex == 0) {
            clampedX = horizontalPadding
        } else if (activeIndex == curvePoints.size - 1) {
            clampedX = contentWidth + horizontalPadding
        }

        return clampedX
    }

    /**
     * Keeps y inside the content band between the top and bottom padding.
     */
    private fun clampY(eventY: Float): Float {
        var clampedY = eventY

        if (eventY < verticalPadding) {
            clampedY = verticalPadding
        } else if (eventY > contentHeight + verticalPadding) {
            clampedY = contentHeight + verticalPadding
        }

        return clampedY
    }

    // The upper half of the chart spans 10x..1x, the lower half 1x..0.1x.
    private fun computeCurvePoints() {
        // Appends only; callers clear curvePoints first. It needs contentWidth from onSizeChanged,
        // because with 0 every point lands on the left padding.
        if (timePoints.isEmpty()) return
        for (index in timePoints.indices) {
            val x = timePoints[index].time * contentWidth * 1f / duration + horizontalPadding
            when {
                timePoints[index].speed > 1f -> {
                    // Example with halfContentHeight 100 and padding 12: speed 10 gives 100 - 9 *
                    // 100/9 + 12 = 12, the top edge; speed 2 gives about 100.9.
                    val y = halfContentHeight -
                            (timePoints[index].speed - 1) * (halfContentHeight / 9f) +
                            verticalPadding
                    curvePoints.add(PointF(x, y))
                }

                timePoints[index].speed < 1f -> {
                    // Example with halfContentHeight 100 and padding 12: speed 0.5 gives 200 - 0.4
                    // * 111.1 + 12 ≈ 167.6; speed 0.1 gives 212, the bottom edge.
                    val y = halfContentHeight * 2 -
                            (timePoints[index].speed - 0.1f) * (halfContentHeight / 0.9f) +
                            verticalPadding
                    curvePoints.add(PointF(x, y))
                }

                else -> {
                    val y = halfContentHeight + verticalPadding
                    curvePoints.add(PointF(x, y))
                }
            }
        }
    }



    /**
     * Euclidean distance, strictly less than touchRadius.
     */
    private fun isPointHit(point: PointF, x: Float, y: Float): Boolean {
        return sqrt(
            (point.x - x).pow(2) +
                    (point.y - y).pow(2)
        ) < touchRadius
    }

    @SuppressLint("CustomViewStyleable")
    private fun initFromAttributes(attrs: AttributeSet?) {
        // Colours fall back to gray, white and green; the array is recycled right after reading.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurveSpeedView)

        val gridColor = typedArray.getColor(R.styleable.CurveSpeedView_cs_gridColor, Color.GRAY)
        val pointColor = typedArray.getColor(R.styleable.CurveSpeedView_cs_pointColor, Color.parseColor("#ffffff"))
        val curveColor = typedArray.getColor(R.styleable.CurveSpeedView_cs_lineColor, Color.parseColor("#ff21AF6C"))
        typedArray.recycle()

        // Paddings are set here, before any onSizeChanged, which subtracts them to get the content
        // size.
        verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        )

        horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        )

        tickLabelPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )

        gridPaint.apply {
            isAntiAlias = true
            strokeWidth = barWidth
            style = Paint.Style.STROKE
            color = gridColor
        }

        // 8dp dash, 4dp gap, applied only while drawGrid draws the quarter lines.
        dashEffect = DashPathEffect(
            floatArrayOf(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    resources.displayMetrics
                )
            ), 0f
        )

        // Black fill under the pointColor stroke makes unselected points look hollow.
        pointFillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
        }

        selectedPointPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = pointColor
        }

        pointStrokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = pointColor
            strokeWidth = barWidth
        }

        labelPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                resources.displayMetrics
            )
        }

        axisLabelPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.GRAY
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10f,
                resources.displayMetrics
            )
        }

        curvePaint.apply {
            isAntiAlias = true
            strokeWidth = borderPathWidth
            style = Paint.Style.STROKE
            color = curveColor
        }

        playheadPaint.apply {
            isAntiAlias = true
            strokeWidth = borderPathWidth * 2
            style = Paint.Style.STROKE
            color = Color.WHITE
        }

        touchRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        )

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // A tap also reaches onTouchEvent, so the listener gets onSeek from ACTION_DOWN and
            // ACTION_UP as well as from here.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                listener?.onSeek(xToTime(event.x))
                listener?.onSeekComplete()
                invalidate()
                return true
            }
        })

    }

    private fun drawCurve(canvas: Canvas?) {
        try {
            // Returns only when all three lists are empty. A single point yields a path with just
            // moveTo and no segments.
            if (curvePoints.isEmpty() && controlPoints1.isEmpty() && controlPoints2.isEmpty()) return
            curvePath.reset()
            curvePath.moveTo(curvePoints.first().x, curvePoints.first().y)
            for (i in 1 until curvePoints.size) {
                curvePath.cubicTo(
                    controlPoints1[i - 1].x, controlPoints1[i - 1].y,
                    controlPoints2[i - 1].x, controlPoints2[i - 1].y,
                    curvePoints[i].x, curvePoints[i].y
                )
            }

            drawnPath.set(curvePath)
            canvas?.drawPath(drawnPath, curvePaint)
        } catch (exception: Exception) {

        }

    }

    /**
     * Active or selected points are solid in pointColor; all others are hollow.
     */
    private fun drawPoints(canvas: Canvas?) {
        for (index in curvePoints.indices) {
            if (index != activeIndex && index != selectedIndex) {
                canvas?.drawCircle(
                    curvePoints[index].x,
                    curvePoints[index].y,
                    pointRadius,
                    pointFillPaint
                )
                canvas?.drawCircle(
                    curvePoints[index].x,
                    curvePoints[index].y,
                    pointRadius,
                    pointStrokePaint
                )
            } else {
                canvas?.drawCircle(
                    curvePoints[index].x,
                    curvePoints[index].y,
                    pointRadius,
                    selectedPointPaint
                )
            }

            if (index == selectedIndex) {
                val textWidth = labelPaint.measureText(timePoints[index].speed.toString())
                // A speed above 1 sits in the upper half, so its label goes below the point (2.4
                // radii); otherwise it goes above (1.6 radii). This keeps labels inside the chart.
                if (timePoints[index].speed > 1) {
                    canvas?.drawText(
                        timePoints[index].speed.toString(),
                        curvePoints[index].x - textWidth / 2,
                        curvePoints[index].y + pointRadius * 2.4f,
                        labelPaint
                    )
                } else {
                    canvas?.drawText(
                        timePoints[index].speed.toString(),
                        curvePoints[index].x - textWidth / 2,
                        curvePoints[index].y - pointRadius * 1.6f,
                        labelPaint
                    )
                }
            }
        }
    }

    /**
     * Inverse of the computeCurvePoints mapping, rounded to one decimal. height/2 equals
     * verticalPadding + halfContentHeight. Example with halfContentHeight 100 and padding 12: y 62
     * gives 10 - 0.5 * 9 = 5.5, and y 142 gives 0.1 + 0.7 * 0.9 = 0.73, stored as 0.7. Exactly the
     * middle gives 1.
     */
    private fun yToSpeed(position: Float): Float {
        if (position > height / 2f) {
            val ratio = (contentHeight + verticalPadding - position) / halfContentHeight
            val speed = 0.1f + ratio * (1f - 0.1f)
            return (speed * 10).roundToInt() / 10f
        } else if (position < height / 2f) {
            val ratio = (position - verticalPadding) / halfContentHeight
            val speed = 10f - ratio * (10f - 1f)
            return (speed * 10).roundToInt() / 10f
        }

        return 1f
    }


    /**
     * Every point within the x window is reported selected, and the last match wins. The previous
     * point is reported deselected only when nothing matches now. So moving straight from one
     * point to another reports only the new one, and a point that stays selected is reported again
     * on each call.
     */
    private fun selectPointNear(x: Float) {
        val prevSelectedIndex = selectedIndex
        selectedIndex = -1
        curvePoints.forEachIndexed { index, element ->
            if (isXInPointRadius(element, x)) {
                selectedIndex = index
                listener?.onPointSelected(timePoints[index], true)
            }
        }

        if (prevSelectedIndex >= 0 && selectedIndex == -1) {
            listener?.onPointSelected(timePoints[prevSelectedIndex], false)
        }
    }

    private fun loadDefaultCurve() {
        // setDuration and onSizeChanged both call this, so whichever runs second builds the curve.
        // Each successful call replaces all current points through setTimePoints.
        if (duration > 0 && width > 0) {
            val timePoints = TimePointParser.parse("0.0,1.0|0.25,1|0.5,1|0.75,1|1.0,1.0", duration)
            setTimePoints(timePoints)
        }
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        loadDefaultCurve()
    }

    /**
     * Selection follows the playhead, so each position update can fire onPointSelected.
     */
    fun setPosition(position: Long) {
        this.position = position
        selectPointNear(timeToX(position))
        invalidate()
    }

    /**
     * Removal uses equals; the derived lists are then rebuilt from the remaining points.
     * onPointDelete is sent last.
     */
    fun removeTimePoint(timePoint: TimePoint) {
        timePoints.remove(timePoint)
        curvePoints.clear()
        controlPoints1.clear()
        controlPoints2.clear()
        activeIndex = -1
        computeCurvePoints()
        computeControlPoints()
        if (selectedIndex > 0) {
            selectedIndex = -1
            listener?.onPointSelected(timePoint, false)
        }
        invalidate()
        listener?.onPointDelete(timePoint)
    }

    fun getTimePoint(index: Int): TimePoint {
        return timePoints[index]
    }

    /**
     * Full replacement with no sorting, unlike addTimePoint, while clampX assumes the points are
     * in time order. Selection is resolved against the playhead before onCurveReset is sent with
     * the given list.
     */
    fun setTimePoints(data: List<TimePoint>) {
        resetDataPoints()
        timePoints.addAll(data)
        computeCurvePoints()
        computeControlPoints()
        selectPointNear(timeToX(position))
        invalidate()
        listener?.onCurveReset(data)
    }

    /**
     * Takes a colour resource id and resolves it; with no invalidate here, it shows on the next
     * draw.
     */
    fun setCurveBorderColor(@ColorRes color: Int) {
        curvePaint.color = ContextCompat.getColor(context, color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        // The grid is drawn before this guard, so it appears even without data or layout.
        if (duration < 0 || width <= 0) return
        drawCurve(canvas)
        drawPoints(canvas)
        // Example: position 2500, duration 10000, width 1000, padding 30 gives 30 + 0.25 * 940 =
        // 265.
        val playheadX =
            (horizontalPadding + (position.toFloat() / duration) * (width - (horizontalPadding * 2)))
        this.playheadX = playheadX
        canvas?.drawLine(playheadX, verticalPadding, playheadX, verticalPadding + contentHeight, playheadPaint)
        if (activeIndex >= 0) {
            val text = timePoints[activeIndex].speed.toString()
            val textWidth = labelPaint.measureText(text)
            // While dragging, the active point's speed is centred in the top padding above the
            // grid.
            canvas?.drawText(text, width / 2f - textWidth / 2, verticalPadding - barWidth, labelPaint)
        }
    }

    /**
     * Derives the content area that all mappings use. playheadX returns to the left edge until the
     * next draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentHeight = height - verticalPadding * 2
        contentWidth = width - horizontalPadding * 2
        halfContentHeight = contentHeight / 2
        playheadX = horizontalPadding
        loadDefaultCurve()
    }

    fun addTimePoint(timePoint: TimePoint) {
        // The selected point is captured as an object because sorting shifts indices.
        val lastSelected = timePoints.getOrNull(selectedIndex)
        timePoints.add(timePoint)
        if (timePoints.size > 1) {
            // Sorting by time keeps x order, which clampX and the left-to-right path in drawCurve
            // rely on.
            timePoints.sortWith { point1, point2 -> point1.time.compareTo(point2.time) }
        }

        curvePoints.clear()
        controlPoints1.clear()
        controlPoints2.clear()
        selectedIndex = -1
        activeIndex = -1
        computeCurvePoints()
        computeControlPoints()
        invalidate()
        listener?.onPointAdded(timePoint)
        // The point selected before is reported deselected first, so the new point is the last
        // one reported.
        if (lastSelected != null) {
            listener?.onPointSelected(lastSelected, false)
        }
        listener?.onPointSelected(timePoint, true)
        // Set only after the callbacks, so listeners still see selectedIndex -1.
        selectedIndex = timePoints.indexOf(timePoint)
    }

    /**
     * Uses equals; -1 if absent.
     */
    fun indexOfTimePoint(time: TimePoint): Int {
        return timePoints.indexOf(time)
    }

    /**
     * Both ends throw on an empty list.
     */
    fun getFirstTimePoint(): TimePoint {
        return timePoints[0]
    }

    fun getLastTimePoint(): TimePoint {
        return timePoints[timePoints.size - 1]
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is fed to the detector first so taps are recognised alongside drag handling.
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The first point in index order within touchRadius becomes the drag target;
                // otherwise the touch seeks.
                for (index in curvePoints.indices) {
                    if (isPointHit(curvePoints[index], event.x, event.y)) {
                        activeIndex = index
                        touchX = event.x
                        touchY = event.y
                        return true
                    }
                }
                listener?.onSeek(xToTime(event.x))
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (activeIndex >= 0) {
                    // The delta between clamped touch positions moves the point, which is clamped
                    // again. Example: touch y going from 100 to 80 moves the point up 20px.
                    val clampedX = clampX(event.x)
                    val clampedY = clampY(event.y)
                    val dx = clampedX - touchX
                    val dy = clampedY - touchY

                    curvePoints[activeIndex].x = clampX(curvePoints[activeIndex].x + dx)
                    curvePoints[activeIndex].y = clampY(curvePoints[activeIndex].y + dy)

                    touchX = clampedX
                    touchY = clampedY
                    controlPoints1.clear()
                    controlPoints2.clear()
                    // Speed and time come from the clamped touch position, not the point's own
                    // coordinates. Only the control points are rebuilt; curvePoints is not
                    // recomputed from timePoints.
                    timePoints[activeIndex].speed = yToSpeed(touchY)
                    timePoints[activeIndex].time = xToTime(touchX)
                    computeControlPoints()
                } else {
                    listener?.onSeek(xToTime(event.x))
                }

                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (activeIndex >= 0) {
                    // A drag is reported once, at release.
                    listener?.onPointMoved(timePoints[activeIndex])
                    activeIndex = -1
                } else {
                    listener?.onSeek(xToTime(event.x))
                    listener?.onSeekComplete()
                }

                invalidate()
                return true
            }
        }

        return true
    }

    /**
     * Reverses the onDraw playhead formula from the cached x, plus one border width. Example:
     * playheadX 265, padding 30, border 3, content 940, duration 10000 gives 238 / 940 * 10000 ≈
     * 2531. It changes only after a draw.
     */
    fun getCurPos(): Long {
        val border = borderPathWidth
        return ((playheadX - horizontalPadding + border) / contentWidth * duration).toLong()
    }

    companion object

}
