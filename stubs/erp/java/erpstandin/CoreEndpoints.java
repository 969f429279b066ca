/*
 * ERP STAND-IN (not the real back end): log in and out, profile, switch company, the approvals list
 * and the approval decisions that every document type shares, and the approval e-mails.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreEndpoints {

    /** What the owner of a document type does when its last level approves it or a level refers it back. */
    public interface Decision {
        void decided(JsonObject document, boolean approved, String comment);
    }

    private static final Map<String, Decision> DECISIONS = new HashMap<>();

    public static void onDecision(String documentID, Decision decision) {
        DECISIONS.put(documentID, decision);
    }

    static void register(ErpStandIn erp) {
        erp.seed("core");

        erp.onOpen("login", r -> {
            JsonObject user = erp.find("users", "username", r.param("username"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                throw new ErpStandIn.Refusal("Invalid username or password.");
            }
            user.addProperty("firebaseToken", r.param("firebaseToken"));
            JsonObject data = new JsonObject();
            data.addProperty("token", newSession(erp, user, employee(erp, user).get("defaultCompanyID").getAsString()));
            data.addProperty("userID", user.get("userID").getAsString());
            data.addProperty("username", user.get("username").getAsString());
            return data;
        });

        erp.on("profile", r -> profile(erp, r));

        erp.on("switchCompany", r -> {
            String companyId = r.required("companyId");
            erp.sessions().values().removeIf(session -> session.get("userID").equals(r.user.get("userID")));
            JsonObject data = new JsonObject();
            data.addProperty("token", newSession(erp, r.user, companyId));
            return data;
        });

        erp.on("logout", r -> {
            erp.sessions().values().removeIf(session -> session.get("userID").equals(r.user.get("userID")));
            r.user.remove("firebaseToken");
            return new ErpStandIn.Message("Logged out successfully", null);
        });

        erp.on("getAllApprovals", r -> {
            JsonArray waiting = new JsonArray();
            for (JsonElement element : erp.list("approvals")) {
                JsonObject row = element.getAsJsonObject();
                if (waitsFor(row, r)) {
                    waiting.add(row);
                }
            }
            return waiting;
        });

        erp.on("update_approval", r -> {
            JsonObject row = null;
            for (JsonElement element : erp.list("approvals")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("documentCode").getAsString().equals(r.required("docId"))
                        && candidate.get("documentAutoID").getAsString().equals(r.required("masterid")) && waitsFor(candidate, r)) {
                    row = candidate;
                }
            }
            if (row == null || row.get("level").getAsInt() != r.intParam("level")) {
                throw new ErpStandIn.Refusal("This document is not waiting for your approval.");
            }
            boolean approved = r.intParam("status") == 1;
            String comment = r.param("comment");
            JsonArray approvers = row.getAsJsonArray("approverEmpIDs");
            JsonObject step = new JsonObject();
            step.addProperty("level", row.get("level").getAsInt());
            step.addProperty("empID", r.employee.get("empID").getAsString());
            step.addProperty("approved", approved);
            step.addProperty("comment", comment);
            boolean last = row.get("level").getAsInt() >= approvers.size();
            Decision decision = DECISIONS.get(row.get("documentCode").getAsString());
            // A row seeded straight into the list (noOwnerDocument) has no document for its owner to mark.
            // The owner decides first, on a copy holding this step, so that its refusal leaves the row as it was.
            if ((!approved || last) && decision != null && !row.has("noOwnerDocument")) {
                JsonObject decided = row.deepCopy();
                decided.getAsJsonArray("history").add(step);
                decision.decided(decided, approved, comment);
            }
            row.getAsJsonArray("history").add(step);
            List<JsonObject> emails = new ArrayList<>();
            if (approved && !last) {
                row.addProperty("level", row.get("level").getAsInt() + 1);
                emails.add(email(erp, row, approvers.get(row.get("level").getAsInt() - 1).getAsString(), "waits for your approval"));
            } else {
                row.addProperty("status", approved ? "approved" : "referred back");
                emails.add(email(erp, row, row.get("ownerEmpID").getAsString(), approved ? "is approved" : "is referred back"));
            }
            return new ErpStandIn.Message(approved ? "Approved successfully" : "Referred back successfully", emails);
        });

        // Attachments of claims and documents: documentID is the type (EC, BSI, PV, CINV, RV),
        // documentSystemCode the document's id.
        erp.on("do_upload_aws_S3", r -> {
            ErpStandIn.Upload file = r.files.get(0);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", erp.newId());
            attachment.addProperty("documentID", r.required("documentID"));
            attachment.addProperty("documentSystemCode", r.required("documentSystemCode"));
            // The app sends the file's name as the part's filename; document_name is the type's name.
            attachment.addProperty("fileName", file.fileName);
            attachment.addProperty("documentName", r.param("document_name"));
            attachment.addProperty("description", r.param("attachmentDescription"));
            attachment.addProperty("link", erp.store(file));
            erp.list("attachments").add(attachment);
            return new ErpStandIn.Message("Attachment uploaded successfully", attachment);
        });

        erp.on("delete_attachments_AWS_s3", r -> {
            erp.list("attachments").remove(erp.get("attachments", "id", r.required("attachmentID")));
            return new ErpStandIn.Message("Attachment deleted successfully", null);
        });

        erp.on("send_approvalEmail", r -> {
            JsonObject mail = new JsonObject();
            for (String key : new String[]{"approvalEmpID", "documentCode", "toEmail", "subject"}) {
                mail.addProperty(key, r.param(key));
            }
            mail.add("param", r.json == null ? null : r.json.get("param"));
            erp.list("sentEmails").add(mail);
            return new ErpStandIn.Message("Email sent", null);
        });
    }

    /**
     * Puts a confirmed document in the approvals list at level 1 of its owner's approvers. The row
     * holds the list keys the app reads: documentCode (type), document (number), documentName, date,
     * Narration, currency, amount, segment, tableName, feildName, and "details": the data object that
     * the document's approval screen reads (Approval_Details / documentPageView answer it, with the
     * row's level, table and field added).
     */
    public static JsonObject submitForApproval(ErpStandIn erp, ErpStandIn.Request r, JsonObject row) {
        withdraw(erp, row.get("documentCode").getAsString(), row.get("documentAutoID").getAsInt());
        row.addProperty("companyID", r.company.get("companyId").getAsInt());
        row.addProperty("level", 1);
        row.addProperty("status", "pending");
        row.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
        row.addProperty("confirmedByName", r.employee.get("name2").getAsString());
        row.add("approverEmpIDs", r.employee.getAsJsonArray("approverEmpIDs").deepCopy());
        row.add("history", new JsonArray());
        erp.list("approvals").add(row);
        return row;
    }

    /** The attachments of a document, each with id, fileName, description and link. */
    public static JsonArray attachments(ErpStandIn erp, String documentID, int documentAutoID) {
        JsonArray found = new JsonArray();
        for (JsonElement element : erp.list("attachments")) {
            JsonObject attachment = element.getAsJsonObject();
            if (attachment.get("documentID").getAsString().equals(documentID) && attachment.get("documentSystemCode").getAsInt() == documentAutoID) {
                found.add(attachment);
            }
        }
        return found;
    }

    /** Takes a document out of the approvals list (deleted or referred back by its owner). */
    public static void withdraw(ErpStandIn erp, String documentID, int documentAutoID) {
        JsonArray approvals = erp.list("approvals");
        for (int i = approvals.size() - 1; i >= 0; i--) {
            JsonObject row = approvals.get(i).getAsJsonObject();
            if (row.get("documentCode").getAsString().equals(documentID) && row.get("documentAutoID").getAsInt() == documentAutoID) {
                approvals.remove(i);
            }
        }
    }

    /**
     * The owner takes back its document (keyed documentAutoID) that waits for approval, status 2: referred back, status
     * 4, and out of the approvals; refused with the message in any other status.
     */
    public static void referBack(ErpStandIn erp, JsonObject document, String statusKey, String documentID, String refusal) {
        if (document.get(statusKey).getAsInt() != 2) {
            throw new ErpStandIn.Refusal(refusal);
        }
        document.addProperty(statusKey, 4);
        withdraw(erp, documentID, document.get("documentAutoID").getAsInt());
    }

    /** The approval row of a document, or null. */
    public static JsonObject approvalOf(ErpStandIn erp, String documentID, int documentAutoID) {
        for (JsonElement element : erp.list("approvals")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("documentCode").getAsString().equals(documentID) && row.get("documentAutoID").getAsInt() == documentAutoID) {
                return row;
            }
        }
        return null;
    }

    /**
     * The approval levels of a document as its details list them, one per approver: approvalLevelID, EIdNo, ECode,
     * Ename2, approvedYN ("1" once a step of the row's history approved the level, or for all when allApproved),
     * approvedComments (that step's), approvedDate (the date given, once approved) and documentCode.
     */
    public static JsonArray levels(ErpStandIn erp, JsonArray approvers, JsonObject row, boolean allApproved, String approvedDate, String documentCode) {
        JsonArray levels = new JsonArray();
        for (int level = 1; level <= approvers.size(); level++) {
            JsonObject approver = erp.get("employees", "empID", approvers.get(level - 1).getAsString());
            JsonObject step = null;
            for (JsonElement element : row == null ? new JsonArray() : row.getAsJsonArray("history")) {
                if (element.getAsJsonObject().get("level").getAsInt() == level && element.getAsJsonObject().get("approved").getAsBoolean()) {
                    step = element.getAsJsonObject();
                }
            }
            boolean approved = allApproved || step != null;
            JsonObject entry = new JsonObject();
            entry.addProperty("approvalLevelID", String.valueOf(level));
            entry.addProperty("EIdNo", String.valueOf(DocumentsEndpoints.employeeNumber(approver)));
            entry.add("ECode", approver.get("empCode"));
            entry.add("Ename2", approver.get("name2"));
            entry.addProperty("approvedYN", approved ? "1" : "0");
            entry.add("approvedComments", step == null ? null : step.get("comment"));
            entry.addProperty("approvedDate", approved ? approvedDate : null);
            entry.addProperty("documentCode", documentCode);
            levels.add(entry);
        }
        return levels;
    }

    /**
     * The approval levels of a leave or claim (type LA or EC) as its details list them, one per approver of its owner:
     * approvalLevelID, Ename2, approvedYN (1 once passed: the document approved, or its row gone past the level),
     * approvedComments (the level's latest comment; on the last one the decision's before any), approvedDate (the
     * date given, once passed) and documentCode.
     */
    public static JsonArray passedLevels(ErpStandIn erp, String type, int id, JsonArray approvers, boolean approved, String decisionComment,
                                         String approvedDate, String documentCode) {
        JsonObject row = approvalOf(erp, type, id);
        JsonArray levels = new JsonArray();
        for (int level = 1; level <= approvers.size(); level++) {
            boolean passed = approved || (row != null && row.get("level").getAsInt() > level);
            String comment = level == approvers.size() ? decisionComment : null;
            for (JsonElement step : row == null ? new JsonArray() : row.getAsJsonArray("history")) {
                if (step.getAsJsonObject().get("level").getAsInt() == level && !step.getAsJsonObject().get("comment").isJsonNull()) {
                    comment = step.getAsJsonObject().get("comment").getAsString();
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("approvalLevelID", level);
            entry.add("Ename2", erp.get("employees", "empID", approvers.get(level - 1).getAsString()).get("name2"));
            entry.addProperty("approvedYN", passed ? 1 : 0);
            entry.addProperty("approvedComments", passed ? comment : null);
            entry.addProperty("approvedDate", passed ? approvedDate : null);
            entry.addProperty("documentCode", documentCode);
            levels.add(entry);
        }
        return levels;
    }

    private static boolean waitsFor(JsonObject row, ErpStandIn.Request r) {
        JsonArray approvers = row.getAsJsonArray("approverEmpIDs");
        int level = row.get("level").getAsInt();
        return "pending".equals(row.get("status").getAsString())
                && row.get("companyID").getAsString().equals(r.company.get("companyId").getAsString())
                && level <= approvers.size() && approvers.get(level - 1).getAsString().equals(r.employee.get("empID").getAsString());
    }

    private static JsonObject email(ErpStandIn erp, JsonObject row, String empID, String what) {
        JsonObject to = erp.get("employees", "empID", empID);
        JsonObject mail = new JsonObject();
        mail.addProperty("approvalEmpID", empID);
        mail.addProperty("documentCode", row.get("document").getAsString());
        mail.addProperty("toEmail", to.get("email").getAsString());
        mail.addProperty("subject", row.get("documentName").getAsString() + " " + row.get("document").getAsString() + " " + what);
        JsonObject param = new JsonObject();
        param.addProperty("name", to.get("name2").getAsString());
        param.addProperty("body", row.get("documentName").getAsString() + " " + row.get("document").getAsString() + " " + what + ".");
        mail.add("param", param);
        return mail;
    }

    private static String newSession(ErpStandIn erp, JsonObject user, String companyID) {
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("userID", user.get("userID").getAsString());
        session.addProperty("companyID", companyID);
        erp.sessions().put(token, session);
        return token;
    }

    static JsonObject employee(ErpStandIn erp, JsonObject user) {
        return erp.get("employees", "empID", user.get("empID").getAsString());
    }

    private static List<String> companyIDs(JsonObject employee) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : employee.getAsJsonArray("companyIDs")) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static JsonObject profile(ErpStandIn erp, ErpStandIn.Request r) {
        JsonObject employee = r.employee;
        JsonObject user = new JsonObject();
        for (String key : new String[]{"name2", "empCode", "email", "mobile", "dateOfJoin", "image", "isMobileCheckIn"}) {
            user.add(key, employee.get(key));
        }
        user.addProperty("empID", employee.get("empID").getAsString());
        JsonObject designation = new JsonObject();
        designation.add("description", employee.get("designation"));
        JsonArray companies = new JsonArray();
        for (String id : companyIDs(employee)) {
            companies.add(erp.get("companies", "companyId", id));
        }
        JsonObject data = new JsonObject();
        data.add("designation", designation);
        data.add("user", user);
        data.add("companies", companies);
        data.add("defaultCompany", erp.get("companies", "companyId", employee.get("defaultCompanyID").getAsString()));
        data.add("current_company", r.company);
        data.add("companyLocation", r.company.get("location"));
        data.add("userNavigation", employee.get("userNavigation"));
        return data;
    }
}
