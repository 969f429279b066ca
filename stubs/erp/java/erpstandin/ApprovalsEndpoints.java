/*
 * ERP STAND-IN (not the real back end): approval details of every document type, and the seeded documents of other types.
 * Approval_Details (leave, claim and supplier invoice screens) and documentPageView (every other type) answer the
 * "details" object of the document's approval row, with the row's level, table and field added where each screen's
 * model reads them. The seed (approvals.json) puts documents from alice waiting for bob in the approvals list: one of
 * each type with its own screen, marked noOwnerDocument (no other area holds them), and documents of types this area
 * owns (PO, JV, SP, PRQ, DO), whose last approval or refer back is kept in approvalsOtherDocuments.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public class ApprovalsEndpoints {

    static void register(ErpStandIn erp) {
        erp.seed("approvals");

        ErpStandIn.Request owner = erp.owner("E100", "1");
        for (JsonElement element : erp.list("approvalsSeedRows")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            JsonArray approvers = row.getAsJsonArray("approverEmpIDs");
            CoreEndpoints.submitForApproval(erp, owner, row).add("approverEmpIDs", approvers);
        }

        for (JsonElement element : erp.list("approvalsOtherDocuments")) {
            CoreEndpoints.onDecision(element.getAsJsonObject().get("documentID").getAsString(), (row, approved, comment) -> {
                JsonObject document = otherDocument(erp, row.get("documentCode").getAsString(), row.get("documentAutoID").getAsInt());
                document.addProperty("status", approved ? "approved" : "referred back");
                document.addProperty("approvalComment", comment);
            });
        }

        erp.on("Approval_Details", r -> {
            JsonObject row = approvalRow(erp, r);
            JsonObject data = details(erp, row);
            data.add("level", row.get("level"));
            data.add("table", row.get("tableName"));
            data.add("field", row.get("feildName"));
            return data;
        });

        erp.on("documentPageView", r -> {
            JsonObject row = approvalRow(erp, r);
            JsonObject data = details(erp, row);
            if (!data.has("header") || data.get("header").isJsonNull()) {
                data.add("header", new JsonObject());
            }
            JsonObject header = data.getAsJsonObject("header");
            header.add("doucmentID", row.get("documentCode"));
            header.add("documentAutoID", row.get("documentAutoID"));
            header.add("documentCode", row.get("document"));
            header.add("level", row.get("level"));
            header.add("tableName", row.get("tableName"));
            header.add("fieldName", row.get("feildName"));
            return data;
        });
    }

    /** The approval row of the document asked for (documentID is its type), refused when there is none. */
    private static JsonObject approvalRow(ErpStandIn erp, ErpStandIn.Request r) {
        JsonObject row = CoreEndpoints.approvalOf(erp, r.required("documentID"), r.intParam("documentAutoID"));
        if (row == null || !row.has("details") || row.get("details").isJsonNull()) {
            throw new ErpStandIn.Refusal("This document is not in the approvals.");
        }
        return row;
    }

    /** A copy of the row's details, with the document's attachments when the owner left them out. */
    private static JsonObject details(ErpStandIn erp, JsonObject row) {
        JsonObject data = row.getAsJsonObject("details").deepCopy();
        if (!data.has("attachments")) {
            data.add("attachments", CoreEndpoints.attachments(erp, row.get("documentCode").getAsString(), row.get("documentAutoID").getAsInt()).deepCopy());
        }
        return data;
    }

    private static JsonObject otherDocument(ErpStandIn erp, String documentID, int documentAutoID) {
        for (JsonElement element : erp.list("approvalsOtherDocuments")) {
            JsonObject document = element.getAsJsonObject();
            if (document.get("documentID").getAsString().equals(documentID) && document.get("documentAutoID").getAsInt() == documentAutoID) {
                return document;
            }
        }
        throw new ErpStandIn.Refusal("No record found.");
    }
}
