package com.garnolor.spurerp.models.ui.approvals;

/**
 * A group title row in the approvals list; its object is the title String.
 */
public class ApprovalListHeader extends ApprovalListItem {

    private String title;

    public ApprovalListHeader(String title) {
        this.title = title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public Object getObject() {
        return title;
    }
}
