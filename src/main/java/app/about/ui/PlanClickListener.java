/*
 * Handles clicks for four unrelated screens, chosen by $r8$classId. The four actions are: offering
 * the economic plan from the about screen, opening the image picker on the complaint form,
 * enlarging a base64-encoded image, and opening settings from the search screen. Only the first
 * branch has real logic. With a network, it shows the payment dialog when the user has no plan or
 * has 30 or fewer queries left, and a limit message otherwise. Each click reads the target's
 * current fields, so state held there decides the outcome.
 */
package app.about.ui;

import android.view.View;

import alert.render.EcarUtil;
import alert.render.NetworkUtil;
import alert.render.UiDialogs;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse;
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Target of the branch: an activity, or, for case 2, the base64 image string itself.
     */
    public final Object f$0;

    public PlanClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                if (NetworkUtil.isNetworkConnected(aboutActivity)) {
                    UserMainResponse userMainResponse = aboutActivity.userPlan;
                    // No user plan loaded: offer the economic plan directly.
                    if (userMainResponse == null) {
                        PlanResponse planResponse = aboutActivity.planEconomic;
                        if (planResponse != null) {
                            aboutActivity.showPaymentDialog(aboutActivity, planResponse);
                            return;
                        } else {
                            // planEconomic is not set yet, so this throws instead of opening the
                            // dialog.
                            Intrinsics.throwUninitializedPropertyAccessException("planEconomic");
                            throw null;
                        }
                    } else {
                        int maxqueries = userMainResponse.getPlan().getMaxqueries();
                        // userPlan is read a second time, and this null check repeats the one
                        // above.
                        UserMainResponse userMainResponse2 = aboutActivity.userPlan;
                        if (userMainResponse2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userPlan");
                            throw null;
                        }
                        // Remaining queries are max minus used. With max 100 and used 80, 20 ≤ 30
                        // opens the dialog; with used 60, 40 > 30 shows the limit message instead.
                        if (maxqueries - userMainResponse2.getPlan().getCurrentqueries() <= 30) {
                            PlanResponse planResponse2 = aboutActivity.planEconomic;
                            if (planResponse2 != null) {
                                aboutActivity.showPaymentDialog(aboutActivity, planResponse2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("planEconomic");
                                throw null;
                            }
                        } else {
                            aboutActivity.showPlanLimitMessage(6);
                            return;
                        }
                    }
                } else {
                    UiDialogs.showNoInternetSnackBar(aboutActivity);
                    return;
                }
            case 1:
                ComplaintRegisterActivity complaintRegisterActivity = (ComplaintRegisterActivity) obj;
                Intrinsics.checkNotNullParameter(complaintRegisterActivity, "this$0");
                complaintRegisterActivity.openImagePicker(1);
                return;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "$dataImageB64");
                // The string is decoded on every click, and the dialog uses the clicked view's
                // context, so this branch needs no activity reference.
                UiDialogs.showImageDialog(view.getContext(), EcarUtil.decodeBase64Image(str));
                return;
            default:
                SearchCarActivity searchCarActivity = (SearchCarActivity) obj;
                Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
                searchCarActivity.startActivity(searchCarActivity.buildSettingsIntent());
                return;
        }
    }
}
