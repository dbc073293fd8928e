package unnamed

import android.app.Activity

/**
 * Styles this activity's status bar: `statusBar { setFitWindow(true); setColor(c) }`.
 */
fun Activity.statusBar(block: SystemBarHelper.() -> Unit) {
    val helper = SystemBarHelper.with(this)
    helper.block()
    helper.apply()
}
