/*
 * Handles the finished request for review info. A failed request is ignored, and a skipped review
 * yields an already completed task. Otherwise it starts the review dialog activity from the
 * MainActivity, passing the confirmation intent, window flags and a result receiver as extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import live.paleblue.aperture.MainActivity;
import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewResultReceiver;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class ReviewCompleteListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
        Activity activity = this.activity;
        if (!task.isSuccessful()) {
            return;
        }
        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        if (reviewInfo.isSkipped()) {
            Tasks.forResult(null);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
            // The window flags are the decor view's current system UI visibility bits.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            // The receiver reports through the manager's handler into a newly created completion
            // source.
            intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, completionSource));
            activity.startActivity(intent);
        }
    }

    public final ReviewManager manager;
    public final MainActivity activity;

    public ReviewCompleteListener(ReviewManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

}
