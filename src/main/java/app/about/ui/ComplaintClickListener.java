/*
 * Routes one click to one of two targets fixed at construction. It either asks an activity to
 * share a given view as an image, or hands a complaint to the click callback held by an adapter.
 * No state changes after construction.
 */
package app.about.ui;

import android.view.View;

import app.complaints.ComplaintAdapter;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;

/**
 * The int at construction picks the branch: 0 expects an AboutActivity and the view to share, any
 * other value a ComplaintAdapter and the ComplaintResponse its click reports.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Receiver of the call, cast to AboutActivity or ComplaintAdapter by $r8$classId, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object f$0;
    public final Object f$1;

    public ComplaintClickListener(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                View view2 = (View) this.f$1;
                // Throws if the activity is null; the view passed on is not checked.
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.shareLayoutAsImage(view2);
                return;
            default:
                ComplaintAdapter holder = (ComplaintAdapter) obj;
                ComplaintResponse complaintResponse = (ComplaintResponse) this.f$1;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(complaintResponse, "$complaint");
                // The callback is fetched from the adapter at click time, so whichever callback
                // the adapter holds then is the one invoked.
                holder.getOnComplaintClick().invoke(complaintResponse);
                return;
        }
    }
}
