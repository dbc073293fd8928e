package video.slow.motion.speed.ui.widget

import video.slow.motion.speed.curve.TimePoint

/**
 * What CurveSpeedView reports to its screen: points added, deleted, moved or (de)selected, taps
 * and drags on the chart as seeks, and a whole new curve.
 */
interface OnCurveListener {
    fun onPointAdded(point: TimePoint)

    fun onPointDelete(point: TimePoint)

    fun onPointMoved(point: TimePoint)

    fun onPointSelected(point: TimePoint, selected: Boolean)

    fun onSeek(pos: Long)

    fun onSeekComplete()

    fun onCurveReset(curves: List<TimePoint>)
}
