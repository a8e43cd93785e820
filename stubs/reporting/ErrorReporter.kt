// Stand-in for the error-reporting service the app reports start-up failures to; that service is
// outside this project. It only logs the report.
package reporting

import android.util.Log

object ErrorReporter {

    fun report() {
        Log.e("ErrorReporter", "error reported")
    }
}
