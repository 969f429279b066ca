/*
 * ERP STAND-IN (not the real back end): attendance history, clock in and out, pay slips.
 * Attendance days belong to an employee (attendanceDays, seeded); a clock in or out writes today's
 * day and a punch with its time and place (attendancePunches). Pay slips (paySlips) belong to an
 * employee in a company; the net salary is worked out from their additions and deductions.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AttendanceEndpoints {

    static void register(ErpStandIn erp) {
        erp.seed("attendance");

        erp.on("attendance_list", r -> {
            LocalDate from = LocalDate.parse(r.required("from_date"));
            LocalDate to = LocalDate.parse(r.required("to_date"));
            List<String> types = r.params("att_type[]");
            List<JsonObject> days = new ArrayList<>();
            for (JsonElement element : erp.list("attendanceDays")) {
                JsonObject day = element.getAsJsonObject();
                LocalDate date = LocalDate.parse(day.get("attendanceDate").getAsString());
                if (day.get("empID").getAsString().equals(empID(r)) && !date.isBefore(from) && !date.isAfter(to)
                        && types.contains(day.get("presentTypeID").getAsString())) {
                    days.add(row(erp, day));
                }
            }
            days.sort(Comparator.comparing((JsonObject d) -> d.get("attendanceDate").getAsString()).reversed());
            return days;
        });

        erp.on("mobile_attendance_status", r -> status(today(erp, r, false)));

        erp.on("mobile_attendance_register", r -> {
            double latitude = Double.parseDouble(r.required("latitude"));
            double longitude = Double.parseDouble(r.required("longitude"));
            if (!inZone(r.company, latitude, longitude)) {
                throw new ErpStandIn.Refusal("You are not within the company zone.");
            }
            LocalDateTime now = LocalDateTime.now();
            String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
            JsonObject day = today(erp, r, true);
            boolean in = status(day).get("att_status").getAsInt() == 0;
            if (in && day.get("checkIn").isJsonNull()) {
                day.addProperty("checkIn", time);
                day.addProperty("presentTypeID", time.compareTo(shift(erp, r).get("onDuty").getAsString()) <= 0 ? 1 : 2);
            }
            day.addProperty("checkOut", in ? null : time);
            JsonObject punch = new JsonObject();
            punch.addProperty("empID", empID(r));
            punch.addProperty("companyID", r.company.get("companyId").getAsString());
            punch.addProperty("dateTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            punch.addProperty("type", in ? "in" : "out");
            punch.addProperty("latitude", latitude);
            punch.addProperty("longitude", longitude);
            erp.list("attendancePunches").add(punch);
            return new ErpStandIn.Message(in ? "Clocked in successfully" : "Clocked out successfully", status(day));
        });

        erp.on("payroll_months", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : erp.list("paySlips")) {
                JsonObject slip = element.getAsJsonObject();
                if (slip.get("empID").getAsString().equals(empID(r))
                        && slip.get("companyID").getAsString().equals(r.company.get("companyId").getAsString())) {
                    mine.add(slip);
                }
            }
            mine.sort(Comparator.comparing((JsonObject s) -> s.get("year").getAsInt() * 100 + s.get("month").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            data.add("payRoll", months(mine, "N"));
            data.add("nonPayRoll", months(mine, "Y"));
            return data;
        });

        erp.on("payslip", r -> {
            JsonObject slip = erp.get("paySlips", "id", r.required("id"));
            JsonObject company = erp.get("companies", "companyId", slip.get("companyID").getAsString());
            JsonObject employee = erp.get("employees", "empID", empID(r));
            JsonObject data = new JsonObject();
            JsonObject slipCompany = new JsonObject();
            slipCompany.add("logo", company.get("logo"));
            slipCompany.addProperty("name", company.get("companyName").getAsString());
            slipCompany.addProperty("address", company.get("companyCity").getAsString() + ", " + company.get("companyCountry").getAsString());
            data.add("company", slipCompany);
            data.addProperty("payslipMonth", Month.of(slip.get("month").getAsInt()).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            data.addProperty("payslipYear", slip.get("year").getAsString());
            JsonObject slipEmployee = new JsonObject();
            slipEmployee.addProperty("name", employee.get("name2").getAsString());
            slipEmployee.addProperty("designation", employee.get("designation").getAsString());
            slipEmployee.addProperty("code", employee.get("empCode").getAsString());
            data.add("employee", slipEmployee);
            data.add("currency", slip.get("currency"));
            data.addProperty("netSalary", total(slip.getAsJsonArray("additions")) - total(slip.getAsJsonArray("deductions")));
            for (String key : new String[]{"fixedDeclarations", "additions", "deductions"}) {
                data.add(key, slip.get(key));
            }
            return data;
        });
    }

    private static String empID(ErpStandIn.Request r) {
        return r.employee.get("empID").getAsString();
    }

    private static JsonObject shift(ErpStandIn erp, ErpStandIn.Request r) {
        return erp.get("attendanceShifts", "empID", empID(r));
    }

    /** The employee's day for today; made (with no times yet) when asked to. */
    private static JsonObject today(ErpStandIn erp, ErpStandIn.Request r, boolean make) {
        String date = LocalDate.now().toString();
        for (JsonElement element : erp.list("attendanceDays")) {
            JsonObject day = element.getAsJsonObject();
            if (day.get("empID").getAsString().equals(empID(r)) && day.get("attendanceDate").getAsString().equals(date)) {
                return day;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject day = new JsonObject();
        day.addProperty("empID", empID(r));
        day.addProperty("attendanceDate", date);
        day.addProperty("presentTypeID", 1);
        day.add("checkIn", null);
        day.add("checkOut", null);
        erp.list("attendanceDays").add(day);
        return day;
    }

    /** att_status 1 while clocked in: today's day has a check-in and no check-out since. */
    private static JsonObject status(JsonObject day) {
        JsonObject status = new JsonObject();
        status.addProperty("att_status", day != null && !day.get("checkIn").isJsonNull() && day.get("checkOut").isJsonNull() ? 1 : 0);
        return status;
    }

    /** A day as the history lists it, with its shift, weekend flag and type name. */
    private static JsonObject row(ErpStandIn erp, JsonObject day) {
        JsonObject shift = erp.find("attendanceShifts", "empID", day.get("empID").getAsString());
        DayOfWeek weekday = LocalDate.parse(day.get("attendanceDate").getAsString()).getDayOfWeek();
        JsonObject row = new JsonObject();
        row.add("attendanceDate", day.get("attendanceDate"));
        row.addProperty("isWeekEndDay", weekday == DayOfWeek.SATURDAY || weekday == DayOfWeek.SUNDAY ? 1 : 0);
        row.add("checkIn", day.get("checkIn"));
        row.add("checkOut", day.get("checkOut"));
        row.add("onDuty", shift == null ? null : shift.get("onDuty"));
        row.add("offDuty", shift == null ? null : shift.get("offDuty"));
        row.add("presentTypeDes", erp.get("attendanceTypes", "presentTypeID", day.get("presentTypeID").getAsString()).get("presentTypeDes"));
        return row;
    }

    /** Inside one of the company's zones (its location and its locations), each with its own radius. */
    private static boolean inZone(JsonObject company, double latitude, double longitude) {
        List<JsonObject> zones = new ArrayList<>();
        zones.add(company.getAsJsonObject("location"));
        for (JsonElement zone : company.getAsJsonArray("locations")) {
            zones.add(zone.getAsJsonObject());
        }
        for (JsonObject zone : zones) {
            double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(zone.get("latitude").getAsDouble());
            double dLat = lat2 - lat1, dLng = Math.toRadians(zone.get("longitude").getAsDouble() - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(a)) < zone.get("locationRadius").getAsDouble()) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray months(List<JsonObject> slips, String isNonPayroll) {
        JsonArray months = new JsonArray();
        for (JsonObject slip : slips) {
            if (slip.get("isNonPayroll").getAsString().equals(isNonPayroll)) {
                JsonObject month = new JsonObject();
                for (String key : new String[]{"id", "month", "year"}) {
                    month.add(key, slip.get(key));
                }
                months.add(month);
            }
        }
        return months;
    }

    private static double total(JsonArray entries) {
        double total = 0;
        for (JsonElement entry : entries) {
            total += entry.getAsJsonObject().get("amount").getAsDouble();
        }
        return total;
    }
}
