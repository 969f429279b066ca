/*
 * ERP STAND-IN (not the real back end): leave applications and leave cancellations.
 *
 * State (seed leave.json): leaveEmployees (the numeric EIdNo of each core employee), leaveSettings
 * (per company: is a covering employee required), leavePolicies (weekend days, days of a short
 * leave), leaveTypes (rules), leaveEntitlements (days per employee and type, under a policy) and
 * leaveApplications (each leave through its states). The seed's dates are in this year (the list
 * shows the current year by default). Attachments, the seeded ones too, are kept in the shared
 * "attachments" list under documentID "LA".
 *
 * A leave's balance: entitled days less the days of its confirmed, not cancelled leaves.
 * Confirming sends it for approval as "LA", a cancellation request as "LAC".
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static erpstandin.ErpStandIn.ISO;
import static erpstandin.ErpStandIn.STAMP;
import static erpstandin.ErpStandIn.isOwn;

public class LeaveEndpoints {

    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    static void register(ErpStandIn erp) {
        erp.seed("leave");
        // Seeded leaves that wait for a decision are in the approvals list, as if sent by their owner.
        for (JsonElement element : erp.list("leaveApplications")) {
            JsonObject leave = element.getAsJsonObject();
            boolean pending = num(leave, "confirmedYN") == 1 && num(leave, "approvedYN") == 0;
            boolean cancelling = num(leave, "requestForCancelYN") == 1 && num(leave, "cancelledYN") == 0;
            if (pending || cancelling) {
                submit(erp, erp.owner(str(leave, "empID"), str(leave, "companyID")), leave, pending ? "LA" : "LAC")
                        .addProperty("date", str(leave, "confirmedDate") + " 09:00:00");
            }
        }

        // A row with no leave behind it (another area's seed) changes nothing here.
        CoreEndpoints.onDecision("LA", (row, approved, comment) -> {
            JsonObject leave = erp.find("leaveApplications", "leaveMasterID", row.get("documentAutoID").getAsInt());
            if (leave == null) {
                return;
            }
            leave.addProperty("approvalComments", comment == null ? "" : comment);
            if (approved) {
                leave.addProperty("approvedYN", 1);
                leave.addProperty("approvedDate", LocalDateTime.now().format(STAMP));
                leave.addProperty("approvedbyEmpID", lastDecider(row));
            } else {
                leave.addProperty("confirmedYN", 2);
            }
        });
        CoreEndpoints.onDecision("LAC", (row, approved, comment) -> {
            JsonObject leave = erp.find("leaveApplications", "leaveMasterID", row.get("documentAutoID").getAsInt());
            if (leave == null) {
                return;
            }
            if (approved) {
                leave.addProperty("cancelledYN", 1);
                leave.addProperty("cancelledDate", LocalDate.now().format(ISO));
            } else {
                leave.addProperty("requestForCancelYN", 0);
            }
        });

        erp.on("get_employee_leave_list", r -> {
            LocalDate from = date(r.required("date_range_start"));
            LocalDate to = date(r.required("date_range_end"));
            String status = r.param("status") == null ? "all" : r.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : erp.list("leaveApplications")) {
                JsonObject leave = element.getAsJsonObject();
                if (isOwn(leave, r) && !date(str(leave, "endDate")).isBefore(from) && !date(str(leave, "startDate")).isAfter(to)
                        && hasStatus(leave, status)) {
                    found.add(leave);
                }
            }
            found.sort(Comparator.comparing((JsonObject leave) -> str(leave, "startDate")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject leave : found) {
                rows.add(listRow(erp, leave));
            }
            return rows;
        });

        erp.on("employee_leave_details", r -> details(erp, own(erp, r, r.required("masterID"))));

        erp.on("leave_form_initial_data", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : erp.list("leaveEntitlements")) {
                JsonObject entitlement = element.getAsJsonObject();
                if (str(entitlement, "empID").equals(str(r.employee, "empID"))) {
                    JsonObject type = erp.get("leaveTypes", "leaveTypeID", str(entitlement, "leaveTypeID")).deepCopy();
                    type.addProperty("policyMasterID", str(entitlement, "policyMasterID"));
                    type.addProperty("leaveGroupID", str(leaveEmployee(erp, r.employee), "leaveGroupID"));
                    type.addProperty("leaveBalance", available(erp, str(r.employee, "empID"), str(type, "leaveTypeID"), -1));
                    types.add(type);
                }
            }
            JsonObject self = leaveEmployee(erp, r.employee);
            JsonObject applicant = new JsonObject();
            applicant.addProperty("EIdNo", str(self, "EIdNo"));
            applicant.addProperty("ECode", str(r.employee, "empCode"));
            applicant.addProperty("employee", str(r.employee, "name2"));
            applicant.addProperty("DesDescription", str(r.employee, "designation"));
            applicant.addProperty("leaveGroupID", str(self, "leaveGroupID"));
            applicant.addProperty("DateAssumed", str(r.employee, "dateOfJoin"));
            applicant.addProperty("department", str(self, "department"));
            applicant.addProperty("manager", str(self, "manager"));
            JsonArray applicants = new JsonArray();
            applicants.add(applicant);
            JsonObject data = new JsonObject();
            data.add("leaveApplicationEmployees", applicants);
            data.add("leaveTypes", types);
            data.add("coveringEmployees", coveringEmployees(erp, r));
            data.addProperty("is_covering_employee_required", coveringRequired(erp, r));
            return data;
        });

        erp.on("leave_employee_calculation", r -> {
            JsonObject type = erp.get("leaveTypes", "leaveTypeID", r.required("leaveTypeID"));
            JsonObject calculation = calculate(erp, r.employee, type, erp.get("leavePolicies", "policyMasterID", r.required("policyMasterID")),
                    date(r.required("startDate")), date(r.required("endDate")), r.intParam("halfDay") == 1, r.intParam("shortLV") == 1,
                    r.intParam("isAllowminus") == 1, r.intParam("isCalenderDays") == 1);
            String message = calculation.has("message") ? calculation.remove("message").getAsString() : "Leave calculated";
            return new ErpStandIn.Message(message, calculation);
        });

        erp.on("save_employeesLeave", r -> {
            JsonObject leave = new JsonObject();
            int id = erp.newId();
            leave.addProperty("leaveMasterID", id);
            leave.addProperty("empID", str(r.employee, "empID"));
            leave.addProperty("companyID", str(r.company, "companyId"));
            leave.addProperty("entryDate", LocalDate.now().format(ISO));
            leave.addProperty("confirmedYN", 0);
            leave.addProperty("approvedYN", 0);
            leave.addProperty("requestForCancelYN", 0);
            leave.addProperty("cancelledYN", 0);
            JsonArray emails = save(erp, r, leave);
            erp.list("leaveApplications").add(leave);
            JsonArray leaveDet = new JsonArray();
            leaveDet.add(listRow(erp, leave));
            JsonObject data = new JsonObject();
            data.add("email", emails);
            data.addProperty("docCode", documentCode(leave));
            data.addProperty("res", "s");
            data.add("leaveDet", leaveDet);
            return new ErpStandIn.Message("Leave application " + (num(leave, "confirmedYN") == 1 ? "submitted" : "saved") + " successfully", data);
        });

        erp.on("update_employeesLeave", r -> {
            JsonObject leave = editable(erp, r, r.required("leaveMasterID"));
            JsonObject data = new JsonObject();
            data.add("email", save(erp, r, leave));
            return new ErpStandIn.Message("Leave application updated successfully", data);
        });

        erp.on("delete_attachment_in_leave_form", r -> {
            JsonObject attachment = null;
            for (JsonElement element : erp.list("attachments")) {
                JsonObject candidate = element.getAsJsonObject();
                if (str(candidate, "id").equals(r.required("attachmentID")) && str(candidate, "documentID").equals("LA")) {
                    attachment = candidate;
                }
            }
            if (attachment == null) {
                throw new ErpStandIn.Refusal("No record found.");
            }
            editable(erp, r, str(attachment, "documentSystemCode"));
            erp.list("attachments").remove(attachment);
            return new ErpStandIn.Message("Attachment deleted successfully", null);
        });

        erp.on("delete_empLeave", r -> {
            JsonObject leave = editable(erp, r, r.required("masterID"));
            int id = num(leave, "leaveMasterID");
            for (JsonElement attachment : CoreEndpoints.attachments(erp, "LA", id)) {
                erp.list("attachments").remove(attachment);
            }
            CoreEndpoints.withdraw(erp, "LA", id);
            erp.list("leaveApplications").remove(leave);
            return new ErpStandIn.Message("Leave application deleted successfully", null);
        });

        erp.on("refer_back_empLeave", r -> {
            JsonObject leave = own(erp, r, r.required("masterID"));
            if (num(leave, "confirmedYN") != 1 || num(leave, "approvedYN") != 0) {
                throw new ErpStandIn.Refusal("Only a confirmed leave application waiting for approval can be referred back.");
            }
            leave.addProperty("confirmedYN", 3);
            CoreEndpoints.withdraw(erp, "LA", num(leave, "leaveMasterID"));
            return new ErpStandIn.Message("Leave application referred back successfully", null);
        });

        erp.on("cancel_leave", r -> {
            JsonObject leave = own(erp, r, r.required("masterID"));
            if (num(leave, "approvedYN") != 1 || num(leave, "requestForCancelYN") == 1 || num(leave, "cancelledYN") == 1) {
                throw new ErpStandIn.Refusal("Only an approved leave can be cancelled.");
            }
            leave.addProperty("requestForCancelYN", 1);
            leave.addProperty("cancelComments", r.required("comments"));
            submit(erp, r, leave, "LAC");
            return new ErpStandIn.Message("Cancellation request submitted successfully", null);
        });

        erp.on("refer_back_empLeave_cancellation", r -> {
            JsonObject leave = own(erp, r, r.required("masterID"));
            if (num(leave, "requestForCancelYN") != 1 || num(leave, "cancelledYN") != 0) {
                throw new ErpStandIn.Refusal("This leave has no cancellation request waiting for approval.");
            }
            leave.addProperty("requestForCancelYN", 0);
            CoreEndpoints.withdraw(erp, "LAC", num(leave, "leaveMasterID"));
            return new ErpStandIn.Message("Cancellation request referred back successfully", null);
        });
    }

    // ---- saving ----

    /** Checks and keeps the form's fields and files on the leave; on confirm sends it for approval and gives the e-mails. */
    private static JsonArray save(ErpStandIn erp, ErpStandIn.Request r, JsonObject leave) {
        JsonObject type = erp.get("leaveTypes", "leaveTypeID", r.required("leavetypeid"));
        JsonObject policy = erp.get("leavePolicies", "policyMasterID", r.required("policyid"));
        LocalDate start = date(r.required("startDate"));
        LocalDate end = date(r.required("endDate"));
        boolean halfDay = "1".equals(r.param("halfday"));
        boolean shortLeave = "1".equals(str(type, "isShortLeave"));
        JsonObject calculation = calculate(erp, r.employee, type, policy, start, end, halfDay, shortLeave,
                "1".equals(str(type, "isAllowMinus")), "1".equals(str(type, "isCalenderDays")));
        if (calculation.has("message")) {
            throw new ErpStandIn.Refusal(calculation.get("message").getAsString());
        }
        int shift = r.param("shift") == null ? 0 : r.intParam("shift");
        String covering = r.param("coveringEmp") == null ? "0" : r.param("coveringEmp");
        boolean update = leave.has("leaveTypeID");
        if (num(type, "attachmentRequired") == 1 && r.files.isEmpty()
                && (!update || CoreEndpoints.attachments(erp, "LA", num(leave, "leaveMasterID")).size() == 0)) {
            throw new ErpStandIn.Refusal("You need to upload at least one attachment to apply for " + str(type, "description"));
        }
        leave.addProperty("leaveTypeID", str(type, "leaveTypeID"));
        leave.addProperty("policyMasterID", str(policy, "policyMasterID"));
        leave.addProperty("startDate", start.format(ISO));
        leave.addProperty("endDate", end.format(ISO));
        leave.addProperty("days", calculation.get("appliedLeave").getAsDouble());
        leave.addProperty("workingDays", calculation.get("workingDays").getAsDouble());
        leave.addProperty("nonWorkingDays", ChronoUnit.DAYS.between(start, end) + 1 - calculation.get("workingDays").getAsDouble());
        leave.addProperty("ishalfDay", halfDay ? 1 : 0);
        leave.addProperty("shift", shift);
        leave.addProperty("comments", r.param("comments") == null ? "" : r.param("comments"));
        leave.addProperty("coveringEmpID", Integer.parseInt(covering));
        List<String> descriptions = r.params("attachmentDescription[]");
        for (int i = 0; i < r.files.size(); i++) {
            addAttachment(erp, num(leave, "leaveMasterID"), r.files.get(i), i < descriptions.size() ? descriptions.get(i) : "");
        }
        JsonArray emails = new JsonArray();
        if (r.intParam("confirmed") == 1) {
            leave.addProperty("confirmedYN", 1);
            leave.addProperty("confirmedDate", LocalDate.now().format(ISO));
            JsonObject row = submit(erp, r, leave, "LA");
            emails.add(email(erp, row, row.getAsJsonArray("approverEmpIDs").get(0).getAsString()));
        }
        return emails;
    }

    private static void addAttachment(ErpStandIn erp, int leaveMasterID, ErpStandIn.Upload file, String description) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", erp.newId());
        attachment.addProperty("documentID", "LA");
        attachment.addProperty("documentSystemCode", String.valueOf(leaveMasterID));
        attachment.addProperty("fileName", file.fileName);
        attachment.addProperty("description", description);
        attachment.addProperty("link", erp.store(file));
        erp.list("attachments").add(attachment);
    }

    /** Puts the leave (LA) or its cancellation (LAC) in the approvals list of its owner's approvers. */
    private static JsonObject submit(ErpStandIn erp, ErpStandIn.Request r, JsonObject leave, String code) {
        JsonObject type = erp.get("leaveTypes", "leaveTypeID", str(leave, "leaveTypeID"));
        boolean cancellation = code.equals("LAC");
        int id = num(leave, "leaveMasterID");
        JsonObject owner = erp.get("employees", "empID", str(leave, "empID"));
        double available = available(erp, str(leave, "empID"), str(leave, "leaveTypeID"), id);
        JsonObject details = new JsonObject();
        details.addProperty("documentAutoID", id);
        details.addProperty("documentCode", documentCode(leave));
        details.addProperty("documentID", code);
        details.addProperty("employeeName", str(owner, "name2"));
        details.addProperty("employeeID", str(owner, "empID"));
        details.addProperty("employeeCode", str(owner, "empCode"));
        details.addProperty("comment", cancellation ? str(leave, "cancelComments") : str(leave, "comments"));
        details.addProperty("createdDate", slashed(str(leave, "entryDate")));
        details.addProperty("confirmedDate", slashed(str(leave, "confirmedDate")));
        details.addProperty("leaveType", str(type, "description"));
        details.addProperty("isShortLeave", Integer.parseInt(str(type, "isShortLeave")));
        details.addProperty("isHalfDay", num(leave, "ishalfDay"));
        details.addProperty("shift", num(leave, "shift") == 0 ? "" : num(leave, "shift") == 1 ? "Morning" : "Evening");
        details.addProperty("leaveAvailable", available);
        details.addProperty("leaveApplied", leave.get("days").getAsDouble());
        details.addProperty("leaveBalance", available - leave.get("days").getAsDouble());
        details.addProperty("startDate", slashed(str(leave, "startDate")));
        details.addProperty("endDate", slashed(str(leave, "endDate")));
        JsonObject covering = coveringOf(erp, leave);
        details.addProperty("coveringEmployee", covering == null ? "" : str(covering, "name2"));
        details.add("attachments", CoreEndpoints.attachments(erp, "LA", id));
        return erp.submit(r, code, documentCode(leave), cancellation ? "Leave Cancellation" : "Leave Application", id,
                LocalDateTime.now().format(STAMP), str(type, "description") + ", " + number(leave.get("days").getAsDouble()) + " day(s) from "
                        + str(leave, "startDate") + (cancellation ? ": " + str(leave, "cancelComments") : ""),
                null, null, null, "leave_master", "leaveMasterID", details);
    }

    private static JsonObject email(ErpStandIn erp, JsonObject row, String empID) {
        JsonObject to = erp.get("employees", "empID", empID);
        String what = str(row, "documentName") + " " + str(row, "document") + " waits for your approval";
        JsonObject param = new JsonObject();
        param.addProperty("name", str(to, "name2"));
        param.addProperty("body", what + ".");
        JsonObject mail = new JsonObject();
        mail.addProperty("approvalEmpID", empID);
        mail.addProperty("documentCode", str(row, "document"));
        mail.addProperty("toEmail", str(to, "email"));
        mail.addProperty("subject", what);
        mail.add("param", param);
        return mail;
    }

    // ---- the calculation ----

    /**
     * appliedLeave, workingDays, available, leaveBlance, calenderYN and error; with error 1 also a
     * "message" (what is wrong).
     */
    private static JsonObject calculate(ErpStandIn erp, JsonObject employee, JsonObject type, JsonObject policy, LocalDate start,
                                        LocalDate end, boolean halfDay, boolean shortLeave, boolean allowMinus, boolean calendarDays) {
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        int working = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (!policy.getAsJsonArray("weekendDays").contains(new JsonPrimitive(day.getDayOfWeek().getValue()))) {
                working++;
            }
        }
        double applied = shortLeave ? policy.get("shortLeaveDays").getAsDouble()
                : halfDay ? Math.min(working, 0.5) : calendarDays ? days : working;
        double available = available(erp, str(employee, "empID"), str(type, "leaveTypeID"), -1);
        JsonObject data = new JsonObject();
        data.addProperty("appliedLeave", Math.max(applied, 0));
        data.addProperty("workingDays", Math.max(working, 0));
        data.addProperty("available", available);
        data.addProperty("leaveBlance", available - Math.max(applied, 0));
        data.addProperty("calenderYN", calendarDays ? 1 : 0);
        String error = null;
        if (end.isBefore(start)) {
            error = "The end date cannot be before the start date.";
        } else if ((halfDay || shortLeave) && !end.equals(start)) {
            error = (shortLeave ? "A short leave" : "A half day") + " must start and end on the same day.";
        } else if (applied <= 0) {
            error = "The selected dates have no working days.";
        } else if (!allowMinus && applied > available) {
            error = "Insufficient balance: " + number(available) + " day(s) of " + str(type, "description") + " available.";
        }
        data.addProperty("error", error == null ? 0 : 1);
        if (error != null) {
            data.addProperty("message", error);
        }
        return data;
    }

    private static JsonObject find(ErpStandIn erp, JsonObject employee, JsonObject type) {
        for (JsonElement element : erp.list("leaveEntitlements")) {
            JsonObject entitlement = element.getAsJsonObject();
            if (str(entitlement, "empID").equals(str(employee, "empID")) && str(entitlement, "leaveTypeID").equals(str(type, "leaveTypeID"))) {
                return entitlement;
            }
        }
        return null;
    }

    /** Entitled days less those of the employee's confirmed, not cancelled leaves of the type (but the one left out). */
    private static double available(ErpStandIn erp, String empID, String leaveTypeID, int leftOut) {
        JsonObject entitlement = find(erp, erp.get("employees", "empID", empID), erp.get("leaveTypes", "leaveTypeID", leaveTypeID));
        double available = entitlement == null ? 0 : entitlement.get("entitled").getAsDouble();
        for (JsonElement element : erp.list("leaveApplications")) {
            JsonObject leave = element.getAsJsonObject();
            if (str(leave, "empID").equals(empID) && str(leave, "leaveTypeID").equals(leaveTypeID) && num(leave, "confirmedYN") == 1
                    && num(leave, "cancelledYN") != 1 && num(leave, "leaveMasterID") != leftOut) {
                available -= leave.get("days").getAsDouble();
            }
        }
        return available;
    }

    // ---- answers ----

    private static JsonObject listRow(ErpStandIn erp, JsonObject leave) {
        JsonObject type = erp.get("leaveTypes", "leaveTypeID", str(leave, "leaveTypeID"));
        JsonObject owner = erp.get("employees", "empID", str(leave, "empID"));
        JsonObject row = new JsonObject();
        row.addProperty("leaveMasterID", num(leave, "leaveMasterID"));
        row.addProperty("documentCode", documentCode(leave));
        row.addProperty("ECode", str(owner, "empCode"));
        row.addProperty("empName", str(owner, "name2"));
        row.addProperty("empID", num(leaveEmployee(erp, owner), "EIdNo"));
        row.addProperty("description", str(type, "description"));
        row.addProperty("startDate", str(leave, "startDate") + " 00:00:00");
        row.addProperty("endDate", str(leave, "endDate") + " 00:00:00");
        row.addProperty("days", leave.get("days").getAsDouble());
        row.addProperty("isShortLeave", Integer.parseInt(str(type, "isShortLeave")));
        for (String key : new String[]{"shift", "ishalfDay", "confirmedYN", "approvedYN", "requestForCancelYN", "cancelledYN"}) {
            row.addProperty(key, num(leave, key));
        }
        return row;
    }

    private static JsonObject details(ErpStandIn erp, JsonObject leave) {
        JsonObject type = erp.get("leaveTypes", "leaveTypeID", str(leave, "leaveTypeID"));
        JsonObject owner = erp.get("employees", "empID", str(leave, "empID"));
        JsonObject ownerLeave = leaveEmployee(erp, owner);
        int id = num(leave, "leaveMasterID");

        JsonObject leaveDet = new JsonObject();
        for (String key : new String[]{"leaveMasterID", "shift", "ishalfDay", "coveringEmpID", "confirmedYN", "approvedYN",
                "requestForCancelYN", "cancelledYN"}) {
            leaveDet.addProperty(key, num(leave, key));
        }
        for (String key : new String[]{"startDate", "endDate", "entryDate", "comments", "approvalComments"}) {
            leaveDet.addProperty(key, leave.has(key) ? str(leave, key) : key.equals("comments") ? "" : null);
        }
        leaveDet.addProperty("confirmedDate", num(leave, "confirmedYN") == 0 ? null : str(leave, "confirmedDate"));
        leaveDet.addProperty("documentCode", documentCode(leave));
        leaveDet.addProperty("serialNo", id);
        leaveDet.addProperty("empID", num(ownerLeave, "EIdNo"));
        leaveDet.addProperty("leaveTypeID", Integer.parseInt(str(type, "leaveTypeID")));
        leaveDet.addProperty("policyMasterID", Integer.parseInt(str(leave, "policyMasterID")));
        leaveDet.addProperty("leaveGroupID", num(ownerLeave, "leaveGroupID"));
        leaveDet.addProperty("days", leave.get("days").getAsDouble());
        leaveDet.addProperty("workingDays", leave.get("workingDays").getAsDouble());
        leaveDet.addProperty("nonWorkingDays", leave.get("nonWorkingDays").getAsDouble());
        leaveDet.addProperty("leaveAvailable", available(erp, str(leave, "empID"), str(leave, "leaveTypeID"), id));
        leaveDet.addProperty("companyID", Integer.parseInt(str(leave, "companyID")));
        leaveDet.addProperty("confirmedByEmpID", num(leave, "confirmedYN") == 0 ? null : num(ownerLeave, "EIdNo"));
        leaveDet.addProperty("confirmedByName", num(leave, "confirmedYN") == 0 ? null : str(owner, "name2"));
        leaveDet.addProperty("approvedDate", leave.has("approvedDate") ? str(leave, "approvedDate") : null);
        JsonObject approver = leave.has("approvedbyEmpID") ? erp.get("employees", "empID", str(leave, "approvedbyEmpID")) : null;
        leaveDet.addProperty("approvedbyEmpID", approver == null ? null : num(leaveEmployee(erp, approver), "EIdNo"));
        leaveDet.addProperty("approvedbyEmpName", approver == null ? null : str(approver, "name2"));
        JsonObject covering = coveringOf(erp, leave);
        leaveDet.addProperty("coveringEmpName", covering == null ? null : str(covering, "name2"));

        JsonObject leaveType = new JsonObject();
        for (String key : new String[]{"leaveTypeID", "isPaidLeave", "isAnnualLeave", "isSickLeave", "isShortLeave", "attachmentRequired"}) {
            leaveType.addProperty(key, Integer.parseInt(str(type, key)));
        }
        leaveType.addProperty("description", str(type, "description"));

        JsonObject empDet = new JsonObject();
        empDet.addProperty("EIdNo", num(ownerLeave, "EIdNo"));
        empDet.addProperty("ECode", str(owner, "empCode"));
        empDet.addProperty("employee", str(owner, "name2"));
        empDet.addProperty("DesDescription", str(owner, "designation"));
        empDet.addProperty("leaveGroupID", num(ownerLeave, "leaveGroupID"));
        empDet.addProperty("DateAssumed", str(owner, "dateOfJoin"));
        empDet.addProperty("department", str(ownerLeave, "department"));
        empDet.addProperty("manager", str(ownerLeave, "manager"));

        JsonObject policy = erp.get("leavePolicies", "policyMasterID", str(leave, "policyMasterID"));
        JsonObject entitleDet = new JsonObject();
        JsonObject entitlement = find(erp, owner, type);
        entitleDet.addProperty("entitled", entitlement == null ? 0 : num(entitlement, "entitled"));
        entitleDet.addProperty("balance", available(erp, str(leave, "empID"), str(leave, "leaveTypeID"), -1));
        entitleDet.addProperty("policyMasterID", Integer.parseInt(str(policy, "policyMasterID")));
        entitleDet.addProperty("policyDescription", str(policy, "policyDescription"));
        entitleDet.addProperty("description", str(type, "description"));
        entitleDet.addProperty("isPaidLeave", num(type, "isPaidLeave"));

        JsonObject approvalDetails = new JsonObject();
        approvalDetails.add("approvals", CoreEndpoints.passedLevels(erp, "LA", id, owner.getAsJsonArray("approverEmpIDs"), num(leave, "approvedYN") == 1,
                str(leave, "approvalComments"), leave.has("approvedDate") ? str(leave, "approvedDate") : str(leave, "confirmedDate") + " 00:00:00",
                documentCode(leave)));

        JsonObject data = new JsonObject();
        data.add("leaveDet", leaveDet);
        data.add("empDet", empDet);
        data.add("entitleDet", entitleDet);
        data.add("attachments", CoreEndpoints.attachments(erp, "LA", id));
        data.add("approval_details", approvalDetails);
        data.add("leaveType", leaveType);
        return data;
    }

    // ---- helpers ----

    private static boolean hasStatus(JsonObject leave, String status) {
        switch (status) {
            case "draft":
                return num(leave, "confirmedYN") != 1;
            case "confirmed":
                return num(leave, "confirmedYN") == 1 && num(leave, "approvedYN") == 0;
            case "approved":
                return num(leave, "approvedYN") == 1 && num(leave, "requestForCancelYN") != 1 && num(leave, "cancelledYN") != 1;
            case "cancellation_request":
                return num(leave, "requestForCancelYN") == 1 && num(leave, "cancelledYN") == 0;
            case "cancelled":
                return num(leave, "cancelledYN") == 1;
            default:
                return true;
        }
    }

    /** The user's own leave in the current company, or refused. */
    private static JsonObject own(ErpStandIn erp, ErpStandIn.Request r, String masterID) {
        return erp.own(r, "leaveApplications", "leaveMasterID", masterID);
    }

    /** The user's own leave that is a draft or referred back, or refused. */
    private static JsonObject editable(ErpStandIn erp, ErpStandIn.Request r, String masterID) {
        JsonObject leave = own(erp, r, masterID);
        return ErpStandIn.editable(leave, num(leave, "confirmedYN") == 1 ? 2 : 1, "This leave application");
    }

    /** The other employees of the current company, as the form lists them. */
    private static JsonArray coveringEmployees(ErpStandIn erp, ErpStandIn.Request r) {
        JsonArray covering = new JsonArray();
        for (JsonElement element : erp.list("employees")) {
            JsonObject employee = element.getAsJsonObject();
            if (!str(employee, "empID").equals(str(r.employee, "empID")) && employee.getAsJsonArray("companyIDs").contains(r.company.get("companyId"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("EIdNo", str(leaveEmployee(erp, employee), "EIdNo"));
                entry.addProperty("Ename2", str(employee, "name2"));
                entry.addProperty("ECode", str(employee, "empCode"));
                covering.add(entry);
            }
        }
        return covering;
    }

    private static int coveringRequired(ErpStandIn erp, ErpStandIn.Request r) {
        JsonObject settings = erp.find("leaveSettings", "companyID", str(r.company, "companyId"));
        return settings == null ? 0 : num(settings, "is_covering_employee_required");
    }

    private static JsonObject coveringOf(ErpStandIn erp, JsonObject leave) {
        JsonObject covering = erp.find("leaveEmployees", "EIdNo", num(leave, "coveringEmpID"));
        return covering == null ? null : erp.get("employees", "empID", str(covering, "empID"));
    }

    private static JsonObject leaveEmployee(ErpStandIn erp, JsonObject employee) {
        return erp.get("leaveEmployees", "empID", str(employee, "empID"));
    }

    private static String lastDecider(JsonObject row) {
        JsonArray history = row.getAsJsonArray("history");
        return history.get(history.size() - 1).getAsJsonObject().get("empID").getAsString();
    }

    private static String documentCode(JsonObject leave) {
        return String.format("LA/%06d", num(leave, "leaveMasterID"));
    }

    private static LocalDate date(String text) {
        return ErpStandIn.date(text, ISO);
    }

    private static String slashed(String date) {
        return date == null ? null : LocalDate.parse(date, ISO).format(SLASHED);
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static int num(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }
}
