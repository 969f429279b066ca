/*
 * Turns one of eight fixed actions into what a button needs to draw itself: a caption, a color
 * resource and an icon resource, each chosen by a switch over the same ActionType.
 */
package com.garnolor.spurerp.models.ui.action_button;

import com.garnolor.spurerp.R;

public class ActionButton {
    public enum ActionType {
        ACTION_EDIT,
        ACTION_DELETE,
        ACTION_CONFIRM,
        ACTION_REFER_BACK,
        ACTION_REQUEST_CANCELLATION,
        ACTION_REFER_BACK_CANCELLATION,
        ACTION_CREATE_PV,
        ACTION_CREATE_RV
    }

    /**
     * Set once in the constructor with no setter, so each getter gives the same answer for the
     * life of the button.
     */
    private ActionType actionType;

    /**
     * A null actionType is accepted here but makes getTitle, getColor and getIcon throw
     * NullPointerException, since switching on a null enum throws.
     */
    public ActionButton(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    /**
     * The default branch is reached only by a constant added to ActionType without a matching case
     * here.
     */
    public String getTitle() {
        switch (actionType) {
            case ACTION_EDIT:
                return "EDIT";
            case ACTION_DELETE:
                return "DELETE";
            case ACTION_CONFIRM:
                return "CONFIRM";
            case ACTION_REFER_BACK:
                return "REFER BACK";
            case ACTION_REQUEST_CANCELLATION:
                return "REQUEST CANCELLATION";
            case ACTION_REFER_BACK_CANCELLATION:
                return "REFER BACK CANCELLATION";
            case ACTION_CREATE_PV:
                return "CREATE PAYMENT VOUCHER";
            case ACTION_CREATE_RV:
                return "CREATE RECEIPT VOUCHER";
            default:
                return "";
        }
    }

    /**
     * Returns an R.color resource id, not an ARGB value, so callers must resolve it through
     * resources; actions are grouped by color, e.g. EDIT and CONFIRM share blue.
     */
    public int getColor() {
        switch (actionType) {
            case ACTION_EDIT:
            case ACTION_CONFIRM:
                return R.color.m_blue_500;
            case ACTION_DELETE:
                return R.color.m_red_500;
            case ACTION_REFER_BACK:
            case ACTION_REFER_BACK_CANCELLATION:
                return R.color.m_orange_500;
            case ACTION_REQUEST_CANCELLATION:
                return R.color.m_teal_500;
            case ACTION_CREATE_PV:
            case ACTION_CREATE_RV:
                return R.color.m_green_500;
            default:
                return R.color.colorPrimary;
        }
    }

    /**
     * Returns an R.drawable id; both refer-back actions share the replay icon and both voucher
     * actions share the add icon.
     */
    public int getIcon() {
        switch (actionType) {
            case ACTION_EDIT:
                return R.drawable.ic_custom_edit_black_24dp;
            case ACTION_DELETE:
                return R.drawable.ic_delete_black_24dp;
            case ACTION_CONFIRM:
                return R.drawable.ic_check_circle_black_24dp;
            case ACTION_REFER_BACK:
            case ACTION_REFER_BACK_CANCELLATION:
                return R.drawable.ic_replay_black_24dp;
            case ACTION_REQUEST_CANCELLATION:
                return R.drawable.ic_cancel_black_24dp;
            case ACTION_CREATE_PV:
            case ACTION_CREATE_RV:
                return R.drawable.ic_add_post_black_24;
            default:
                return R.drawable.ic_arrow_right_black_24dp;
        }
    }
}
