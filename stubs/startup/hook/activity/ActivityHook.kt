// Stand-in for the start-up hook that outside code attaches to each activity; that code is outside
// this project. Attaching does nothing.
package startup.hook.activity

import android.app.Activity

object ActivityHook {

    fun attach(activity: Activity) {
    }
}
