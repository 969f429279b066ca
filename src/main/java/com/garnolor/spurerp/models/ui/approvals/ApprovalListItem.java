/*
 * Approval list row that says whether it is a header and exposes its payload.
 */
package com.garnolor.spurerp.models.ui.approvals;

public abstract class ApprovalListItem {
    public abstract boolean isHeader();

    public abstract Object getObject();
}
