/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its backend: sign-in and
 * sign-out, profile, company switching, approvals, leave, payslips, attendance, expense claims,
 * and four document kinds (customer invoices, receipt vouchers, payment vouchers and supplier
 * invoices). Retrofit turns each annotated method into a request and converts the reply into the
 * matching response model. Document calls follow one pattern. A header call creates or updates the
 * master record. Detail, tax, discount and charge calls then name that master by its ID.
 * Refer-back, confirm and delete calls act on the whole document by ID. Dropdown ("drops") calls
 * take flags or IDs and return option lists for the forms.
 */
package com.garnolor.spurerp.network;

import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.SupplierInvoiceApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.ExpenseClaimApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval.LeaveApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approvals_list.ApprovalsListResponse;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.models.api.attendance_history.AttendanceHistoryResponse;
import com.garnolor.spurerp.models.api.clock_in.attendance_status.AttendanceStatusResponse;
import com.garnolor.spurerp.models.api.documents.commons.check_warehouse_stock.CheckWarehouseStockResponse;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.DetailsDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.HeaderDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.search_item.SearchItemResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_discount_detail.AddDiscountDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_extra_charge_detail.AddExtraChargeDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_tax_detail.AddTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_gl_detail.AddGLDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_item_detail.AddItemDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.confirm_customer_invoice.ConfirmCustomerInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.create_customer_invoice.CreateCustomerInvoiceHeaderResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.create_rv_from_cinv.SaveReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.CustomerInvoiceDetailsResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history.CustomerInvoiceHistoryResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_customer_invoice.DeleteCustomerInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_customer_invoice_detail.DeleteCustomerInvoiceDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_disount_detail.DeleteDiscountDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_extra_charge_detail.DeleteExtraChargeDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_tax_detail.DeleteTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.CINVDetailDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.refer_back_customer_invoice.ReferBackCustomerInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.confirm_payment_voucher.ConfirmPaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.create_payment_voucher.CreatePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.delete_payment_voucher.DeletePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.delete_payment_voucher_detail.DeletePaymentVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.PaymentVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_history.PaymentVoucherHistoryResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.refer_back_payment_voucher.ReferBackPaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.confirm_receipt_voucher.ConfirmReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.create_receipt_voucher.CreateReceiptVoucherHeaderResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_receipt_voucher.DeleteReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_receipt_voucher_detail.DeleteReceiptVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.RVHeaderDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.ReceiptVoucherDetailsResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_history.ReceiptVoucherHistoryResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.refer_back_receipt_voucher.ReferBackReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.add_general_discount.AddGeneralDiscountResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.confirm_supplier_invoice.ConfirmSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.PVFormDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.save_pv.SavePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_supplier_invoice.CreateSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_general_discount.DeleteGeneralDiscountResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_supplier_invoice.DeleteSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_supplier_invoice_detail.DeleteSupplierInvoiceDetailResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.refer_back_supplier_invoice.ReferBackSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.SupplierInvoiceDetailsResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history.SupplierInvoiceHistoryResponse;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.add_expense_claim_detail.AddExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.api.expense_claim.confirm_expense_claim.ConfirmExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.create_expense_claim.CreateExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_expense_claim.DeleteExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_expense_claim_detail.DeleteExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.ExpenseClaimDropdownValuesResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history.ExpenseClaimHistoryResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;
import com.garnolor.spurerp.models.api.expense_claim.refer_back_expense_claim.ReferBackExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.update_expense_claim.UpdateExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.update_expense_claim_detail.UpdateExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.api.leave_application.delete_leave_application.DeleteLeaveResponse;
import com.garnolor.spurerp.models.api.leave_application.delete_leave_application_attachment.DeleteLeaveAttachmentResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_calculation.LeaveCalculationResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.LeaveFormInitialDataResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_history.LeaveHistoryResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.LeaveHistoryDetailsResponse;
import com.garnolor.spurerp.models.api.leave_application.refer_back_leave_application.ReferBackLeaveResponse;
import com.garnolor.spurerp.models.api.leave_application.refer_back_leave_cancellation.ReferBackCancellationResponse;
import com.garnolor.spurerp.models.api.leave_application.request_cancellation.CancellationRequestResponse;
import com.garnolor.spurerp.models.api.leave_application.submit_leave_application.SubmitLeaveApplicationResponse;
import com.garnolor.spurerp.models.api.leave_application.update_leave_application.UpdateLeaveApplicationResponse;
import com.garnolor.spurerp.models.api.login.LoginResponse;
import com.garnolor.spurerp.models.api.logout.LogOutResponse;
import com.garnolor.spurerp.models.api.payslips.PaySlipsResponse;
import com.garnolor.spurerp.models.api.payslips.payslip_details.PaySlipDetailsResponse;
import com.garnolor.spurerp.models.api.profile.ProfileResponse;
import com.garnolor.spurerp.models.api.switch_company.SwitchCompanyResponse;
import com.garnolor.spurerp.models.payloads.login.LoginCredentials;
import com.garnolor.spurerp.models.payloads.logout.LogOutPayload;
import com.garnolor.spurerp.models.payloads.send_mail_request.EmailData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Has no implementation of its own; Retrofit.create builds a proxy from these annotations. Paths
 * without a leading slash resolve relative to the base URL of that Retrofit instance. Each
 * returned Call can be executed or enqueued only once, so a retry needs call.clone(). When the
 * server answers with a non-2xx status, body() is null and the payload sits in errorBody() instead
 * of the typed response.
 */
public interface APIService {

    /**
     * The credentials object is serialized as the whole request body by the converter registered
     * on the Retrofit instance, not sent as form fields, so its field names decide the keys the
     * server sees.
     */
    @POST("login")
    Call<LoginResponse> login(@Body LoginCredentials loginCredentials);

    /**
     * Like login, the payload is the raw body through the converter; any token it carries must be
     * filled in by the caller before the call is made.
     */
    @POST("logout")
    Call<LogOutResponse> logout(@Body LogOutPayload logOutPayload);

    /**
     * Takes no arguments, so whatever identifies the signed-in user is not part of this signature
     * and must reach the request some other way.
     */
    @GET("profile")
    Call<ProfileResponse> profile();

    /**
     * Returns the same ApprovalsListResponse model as getApprovals, so one list screen can render
     * either the unfiltered list or a filtered one.
     */
    @GET("getAllApprovals")
    Call<ApprovalsListResponse> getAllApprovals();

    /**
     * Parameterless GET whose response seeds the leave form; the IDs it returns are the kind later
     * sent as leavetypeid, policyid and coveringEmp.
     */
    @GET("leave_form_initial_data")
    Call<LeaveFormInitialDataResponse> leaveFormInitialData();

    /**
     * A null docID drops the docId parameter entirely, because Retrofit omits null query values,
     * so the request becomes a bare getApprovals with no filter.
     */
    @GET("getApprovals")
    Call<ApprovalsListResponse> getApprovals(@Query("docId") String docID);

    /**
     * The leave record is addressed only by masterID; a primitive int is always sent, so 0 goes
     * out as "masterID=0" rather than being left off.
     */
    @GET("employee_leave_details")
    Call<LeaveHistoryDetailsResponse> leaveHistoryDetails(@Query("masterID") int masterID);

    /**
     * Both arguments go into the query string; a null documentID leaves only documentAutoID in the
     * URL.
     */
    @GET("documentPageView")
    Call<ApprovalDetailsResponse> getDocumentApprovalDetails(@Query("documentAutoID") int documentAutoID, @Query("documentID") String documentID);

    /**
     * This and the next two methods send identical requests to Approval_Details; only the declared
     * return type differs, and it alone decides which model the converter builds from the same
     * JSON. Calling the wrong one for a document kind still succeeds on the wire but maps into the
     * wrong shape.
     */
    @GET("Approval_Details")
    Call<SupplierInvoiceApprovalDetailsResponse> getSupplierInvoiceApprovalDetails(@Query("documentAutoID") int documentAutoID, @Query("documentID") String documentID);

    /**
     * Same request as the supplier invoice variant; the result is parsed into the expense claim
     * approval model.
     */
    @GET("Approval_Details")
    Call<ExpenseClaimApprovalDetailsResponse> getExpenseClaimApprovalDetails(@Query("documentAutoID") int documentAutoID, @Query("documentID") String documentID);

    /**
     * Same request again; the result is parsed into the leave approval model.
     */
    @GET("Approval_Details")
    Call<LeaveApprovalDetailsResponse> getLeaveApprovalDetails(@Query("documentAutoID") int documentAutoID, @Query("documentID") String documentID);

    /**
     * The three strings go out exactly as passed, with URL encoding; any that is null is omitted,
     * so the server sees only the filters actually supplied.
     */
    @GET("get_employee_leave_list")
    Call<LeaveHistoryResponse> leaveHistoryList(@Query("date_range_start") String date_range_start, @Query("date_range_end") String date_range_end, @Query("status") String status);

    /**
     * All eight parameters are appended on every call. The six ints can never be omitted, so flags
     * such as halfDay travel as numbers, for example halfDay=1 and shortLV=0. The two date strings
     * are dropped only when null.
     */
    @GET("leave_employee_calculation")
    Call<LeaveCalculationResponse> leaveCalculation(@Query("leaveTypeID") int leaveTypeID, @Query("halfDay") int halfDay, @Query("shortLV") int shortLV, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("isAllowminus") int isAllowminus, @Query("isCalenderDays") int isCalenderDays, @Query("policyMasterID") int policyMasterID);

    /**
     * Multipart POST where each named RequestBody becomes one form part carrying that name; the
     * caller sets each body's content type. Every element of attachmentDescription becomes its own
     * part named "attachmentDescription[]". The filesM parts are added as built, so each must
     * carry its own name from MultipartBody.Part.createFormData. The request carries no other link
     * between a description and a file than their positions, so both lists must be built in the
     * same order. An empty list adds no parts.
     */
    @Multipart
    @POST("save_employeesLeave")
    Call<SubmitLeaveApplicationResponse> submitEmployeeLeave(@Part("leavetypeid") RequestBody leavetypeid, @Part("coveringEmp") RequestBody coveringEmp, @Part("startDate") RequestBody startDate, @Part("endDate") RequestBody endDate, @Part("comments") RequestBody comments, @Part("confirmed") RequestBody confirmed, @Part("policyid") RequestBody policyid, @Part("halfday") RequestBody halfday, @Part("shift") RequestBody shift, @Part("shortLeave") RequestBody shortLeave, @Part("attachmentDescription[]") List<RequestBody> attachmentDescription, @Part List<MultipartBody.Part> filesM);

    /**
     * Same multipart layout as submitEmployeeLeave plus a leading leaveMasterID part that selects
     * the existing leave. The other parts still have to be sent in full, and the description/file
     * lists follow the same ordering rule.
     */
    @Multipart
    @POST("update_employeesLeave")
    Call<UpdateLeaveApplicationResponse> updateEmployeeLeave(@Part("leaveMasterID") RequestBody leaveMasterID, @Part("leavetypeid") RequestBody leavetypeid, @Part("coveringEmp") RequestBody coveringEmp, @Part("startDate") RequestBody startDate, @Part("endDate") RequestBody endDate, @Part("comments") RequestBody comments, @Part("confirmed") RequestBody confirmed, @Part("policyid") RequestBody policyid, @Part("halfday") RequestBody halfday, @Part("shift") RequestBody shift, @Part("shortLeave") RequestBody shortLeave, @Part("attachmentDescription[]") List<RequestBody> attachmentDescription, @Part List<MultipartBody.Part> filesM);

    /**
     * Form-encoded POST with a single field; the attachment is identified by its own ID, not by
     * the leave it belongs to.
     */
    @FormUrlEncoded
    @POST("delete_attachment_in_leave_form")
    Call<DeleteLeaveAttachmentResponse> deleteLeaveApplicationAttachment(@Field("attachmentID") int attachmentID);

    /**
     * Deletion is requested with a GET, so the leave is identified only by masterID in the query
     * string.
     */
    @GET("delete_empLeave")
    Call<DeleteLeaveResponse> deleteLeaveApplication(@Query("masterID") int masterID);

    /**
     * Same addressing as delete_empLeave: one masterID query parameter and no body.
     */
    @GET("refer_back_empLeave")
    Call<ReferBackLeaveResponse> referBackLeaveApplication(@Query("masterID") int masterID);

    /**
     * The free-text comment travels in the query string, where Retrofit URL-encodes it. Spaces and
     * symbols are escaped, and a null comment is left out.
     */
    @GET("cancel_leave")
    Call<CancellationRequestResponse> requestLeaveCancellation(@Query("masterID") int masterID, @Query("comments") String comments);

    /**
     * Takes only the leave's masterID, matching the other leave state-change calls.
     */
    @GET("refer_back_empLeave_cancellation")
    Call<ReferBackCancellationResponse> referBackLeaveCancellation(@Query("masterID") int masterID);

    /**
     * isNonPayroll is a String, so its value is sent exactly as the caller formats it; a null
     * value drops the parameter.
     */
    @GET("payslip")
    Call<PaySlipDetailsResponse> paySlipDetails(@Query("id") int id, @Query("isNonPayroll") String isNonPayroll);

    /**
     * Lists payslip entries, read from the payroll_months path; the id passed to paySlipDetails is
     * the kind of value this list supplies.
     */
    @GET("payroll_months")
    Call<PaySlipsResponse> paySlips();

    /**
     * Form-encoded. Retrofit repeats a list field once per element, so att_type ["A","B"] becomes
     * two att_type[] entries. The brackets in the name are percent-encoded in the body. An empty
     * list sends no att_type entries at all.
     */
    @FormUrlEncoded
    @POST("attendance_list")
    Call<AttendanceHistoryResponse> attendanceHistoryList(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("att_type[]") List<String> att_type);

    /**
     * Returns the same AttendanceStatusResponse type as registerAttendance, so both calls can
     * update the same status display.
     */
    @GET("mobile_attendance_status")
    Call<AttendanceStatusResponse> checkAttendanceStatus();

    /**
     * Latitude and longitude are Strings and go into the form exactly as formatted by the caller,
     * so the precision sent is whatever the caller's formatting keeps.
     */
    @FormUrlEncoded
    @POST("mobile_attendance_register")
    Call<AttendanceStatusResponse> registerAttendance(@Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * companyId is a boxed Integer; passing null omits the parameter instead of sending 0.
     */
    @GET("switchCompany")
    Call<SwitchCompanyResponse> switchCompany(@Query("companyId") Integer companyId);

    /**
     * Returns the raw OkHttp ResponseBody with no conversion. The caller must close it, or read it
     * fully, to release the connection.
     */
    @POST("send_approvalEmail")
    Call<ResponseBody> sendApprovalEmail(@Body EmailData emailData);

    /**
     * Each boolean is sent as "true" or "false" to ask for one option list. The Java parameter
     * excClaim is sent under the name ex_claim.
     */
    @GET("expense_claim_drops")
    Call<ExpenseClaimDropdownValuesResponse> expenseClaimDropdownValues(@Query("segment") boolean segment,
                                                                        @Query("currency") boolean currency,
                                                                        @Query("ex_claim") boolean excClaim);

    /**
     * Same date-range and status filter shape as the other history lists; null values are omitted
     * from the query.
     */
    @GET("fetch_expense_claims")
    Call<ExpenseClaimHistoryResponse> expenseClaimHistoryList(@Query("date_range_start") String date_range_start,
                                                              @Query("date_range_end") String date_range_end,
                                                              @Query("status") String status);

    /**
     * segment_id is a primitive int, so it is always present in the form; the date string is
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("create_expense_claim")
    Call<CreateExpenseClaimResponse> createExpenseClaim(@Field("date") String date,
                                                        @Field("segment_id") int segment_id,
                                                        @Field("description") String description);

    /**
     * The Java parameter expenseClaimID is sent under the query name masterID.
     */
    @GET("fetch_expense_claim")
    Call<ExpenseClaimDetailsResponse> expenseClaimDetail(@Query("masterID") int expenseClaimID);

    /**
     * Four text parts plus one file part. The file part has no name in its annotation, so Retrofit
     * requires the caller to build it with its own form name and filename. The attachmentName
     * argument is sent as the "document_name" part.
     */
    @Multipart
    @POST("do_upload_aws_S3")
    Call<AddClaimAttachmentResponse> uploadClaimAttachment(@Part("attachmentDescription") RequestBody attachmentDescription,
                                                           @Part("documentSystemCode") RequestBody documentSystemCode,
                                                           @Part("documentID") RequestBody documentID,
                                                           @Part("document_name") RequestBody attachmentName,
                                                           @Part MultipartBody.Part attachmentFile);

    /**
     * Every field is a String, numbers included, so the amount reaches the server exactly as the
     * caller formatted it, for example "12.50" stays "12.50". Null fields are dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("add_expense_claim_details")
    Call<AddExpenseClaimDetailResponse> addExpenseClaimDetail(@Field("masterID") String masterID,
                                                              @Field("category_id") String category_id,
                                                              @Field("description") String description,
                                                              @Field("reference") String reference,
                                                              @Field("segment_id") String segment_id,
                                                              @Field("currency_id") String currency_id,
                                                              @Field("amount") String amount);

    /**
     * Delete by GET; both the attachment ID and the stored file name go in the query string, and
     * the name is URL-encoded.
     */
    @GET("delete_attachments_AWS_s3")
    Call<DeleteClaimAttachmentResponse> deleteClaimAttachment(@Query("attachmentID") int attachmentID,
                                                              @Query("myFileName") String myFileName);

    /**
     * The detail line's own ID, claimDetailID, travels in a form field named masterID.
     */
    @FormUrlEncoded
    @POST("delete_expense_claim_detail")
    Call<DeleteExpenseClaimDetailResponse> deleteExpenseClaimDetail(@Field("masterID") int claimDetailID);

    /**
     * Same fields as createExpenseClaim plus the claim's id; segment_id and id are ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("update_expense_claim")
    Call<UpdateExpenseClaimResponse> updateExpenseClaim(@Field("id") int id,
                                                        @Field("date") String date,
                                                        @Field("segment_id") int segment_id,
                                                        @Field("description") String description);

    /**
     * Carries both the detail's id and its parent masterID as Strings; as with the add call, the
     * amount keeps the caller's formatting.
     */
    @FormUrlEncoded
    @POST("update_expense_claim_details")
    Call<UpdateExpenseClaimDetailResponse> updateExpenseClaimDetail(@Field("id") String id,
                                                                    @Field("masterID") String masterID,
                                                                    @Field("category_id") String category_id,
                                                                    @Field("description") String description,
                                                                    @Field("reference") String reference,
                                                                    @Field("segment_id") String segment_id,
                                                                    @Field("currency_id") String currency_id,
                                                                    @Field("amount") String amount);

    /**
     * Form POST naming the claim by masterID; the Java parameter name id is not what the server
     * receives.
     */
    @FormUrlEncoded
    @POST("refer_back_expense_claim")
    Call<ReferBackExpenseClaimResponse> referBackExpenseClaim(@Field("masterID") int id);

    /**
     * Uses the same single masterID field as refer-back and confirm; only the path differs.
     */
    @FormUrlEncoded
    @POST("delete_expense_claim")
    Call<DeleteExpenseClaimResponse> deleteExpenseClaim(@Field("masterID") int id);

    /**
     * Same masterID form field; the path alone selects the confirm action.
     */
    @FormUrlEncoded
    @POST("confirm_expense_claim")
    Call<ConfirmExpenseClaimResponse> confirmExpenseClaim(@Field("masterID") int id);

    /**
     * All seven option flags are fixed in the path's query string, so this call always requests
     * warehouse, UOM, GLCode, GLSegment, taxType, discount and extraCharges together and takes no
     * arguments.
     */
    @GET("customer_invoice_details_drops?warehouse=true&UOM=true&GLCode=true&GLSegment=true&taxType=true&discount=true&extraCharges=true")
    Call<CINVDetailDropsDataResponse> customerInvoiceDetailDropsData();

    /**
     * Fourteen form fields. The int fields, such as RVbankCode, isPrintDN and salesPersonID, can
     * never be omitted, so a caller with no value must still send a number, which arrives as text,
     * for example "0". Null Strings are left out.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_header")
    Call<CreateCustomerInvoiceHeaderResponse> createCustomerInvoiceHeader(
            @Field("invoiceType") String invoiceType,
            @Field("segmentID") int segmentID,
            @Field("invoiceDate") String invoiceDate,
            @Field("customerInvoiceDate") String customerInvoiceDate,
            @Field("invoiceDueDate") String invoiceDueDate,
            @Field("referenceNo") String referenceNo,
            @Field("customerID") int customerID,
            @Field("transactionCurrencyID") int transactionCurrencyID,
            @Field("RVbankCode") int RVBankCode,
            @Field("contactPersonName") String contactPersonName,
            @Field("contactPersonNumber") String contactPersonNumber,
            @Field("isPrintDN") int isPrintDN,
            @Field("salesPersonID") int salesPersonID,
            @Field("invoiceNarration") String invoiceNarration);

    /**
     * Posts to the same create_customer_invoice_header path as the create call; the only
     * difference in the request is the extra invoiceAutoID field identifying the existing invoice.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_header")
    Call<CreateCustomerInvoiceHeaderResponse> updateCustomerInvoiceHeader(
            @Field("invoiceAutoID") int invoiceAutoID,
            @Field("invoiceType") String invoiceType,
            @Field("segmentID") int segmentID,
            @Field("invoiceDate") String invoiceDate,
            @Field("customerInvoiceDate") String customerInvoiceDate,
            @Field("invoiceDueDate") String invoiceDueDate,
            @Field("referenceNo") String referenceNo,
            @Field("customerID") int customerID,
            @Field("transactionCurrencyID") int transactionCurrencyID,
            @Field("RVbankCode") int RVBankCode,
            @Field("contactPersonName") String contactPersonName,
            @Field("contactPersonNumber") String contactPersonNumber,
            @Field("isPrintDN") int isPrintDN,
            @Field("salesPersonID") int salesPersonID,
            @Field("invoiceNarration") String invoiceNarration);

    /**
     * Date range and status filter as query parameters; null values are omitted.
     */
    @GET("load_receipt_vouchers")
    Call<ReceiptVoucherHistoryResponse> receiptVoucherHistoryList(@Query("date_range_start") String date_range_start,
                                                                  @Query("date_range_end") String date_range_end,
                                                                  @Query("status") String status);

    /**
     * Boxed Integer, so null removes invoiceAutoID from the URL entirely.
     */
    @GET("customer_invoice_view")
    Call<CustomerInvoiceDetailsResponse> customerInvoiceDetails(@Query("invoiceAutoID") Integer invoiceAutoID);

    /**
     * Four booleans choose which option lists to return, each sent as "true" or "false".
     */
    @GET("load_RV_header_dropdown")
    Call<RVHeaderDropsDataResponse> receiptVoucherHeaderDropsData(@Query("segment") boolean segment,
                                                                  @Query("currency") boolean currency,
                                                                  @Query("customer") boolean customer,
                                                                  @Query("bank") boolean bank);

    /**
     * Same filter shape as the receipt voucher history list.
     */
    @GET("fetch_customer_invoices")
    Call<CustomerInvoiceHistoryResponse> customerInvoiceHistoryList(@Query("date_range_start") String date_range_start,
                                                                    @Query("date_range_end") String date_range_end,
                                                                    @Query("status") String status);

    /**
     * Boxed Integer; a null ID sends the request with no receiptVoucherAutoId parameter.
     */
    @GET("receipt_view")
    Call<ReceiptVoucherDetailsResponse> receiptVoucherDetails(@Query("receiptVoucherAutoId") Integer receiptVoucherAutoId);

    /**
     * The voucher ID is sent as the receiptVoucherAutoId form field.
     */
    @FormUrlEncoded
    @POST("refer_back_receipt")
    Call<ReferBackReceiptVoucherResponse> referBackReceiptVoucher(@Field("receiptVoucherAutoId") int id);

    /**
     * Same single receiptVoucherAutoId field as refer-back; the path alone selects the confirm
     * action.
     */
    @FormUrlEncoded
    @POST("confirm_receipt")
    Call<ConfirmReceiptVoucherResponse> confirmReceiptVoucher(@Field("receiptVoucherAutoId") int id);

    /**
     * The int is converted to text and substituted into the path, for example 42 gives
     * delete_receipt/42; nothing is sent in a body.
     */
    @DELETE("delete_receipt/{documentAutoID}")
    Call<DeleteReceiptVoucherResponse> deleteReceiptVoucher(@Path("documentAutoID") int id);

    /**
     * Thirteen fields, with segment, customerID, transactionCurrencyID, RVbankCode and paymentMode
     * always present as ints. Both a customerID and a customerName are sent.
     */
    @FormUrlEncoded
    @POST("create_receipt_header")
    Call<CreateReceiptVoucherHeaderResponse> createReceiptVoucherHeader(
            @Field("vouchertype") String vouchertype,
            @Field("segment") int segment,
            @Field("RVdate") String RVdate,
            @Field("referenceno") String referenceno,
            @Field("customerID") int customerID,
            @Field("customerName") String customerName,
            @Field("transactionCurrencyID") int transactionCurrencyID,
            @Field("RVbankCode") int RVbankCode,
            @Field("paymentMode") int paymentMode,
            @Field("bankTransferDetails") String bankTransferDetails,
            @Field("RVchequeDate") String RVchequeDate,
            @Field("RVchequeNo") String RVchequeNo,
            @Field("RVNarration") String RVNarration);

    /**
     * Same path and fields as the create call, plus receiptVoucherAutoId first to name the voucher
     * being changed.
     */
    @FormUrlEncoded
    @POST("create_receipt_header")
    Call<CreateReceiptVoucherHeaderResponse> updateReceiptVoucherHeader(
            @Field("receiptVoucherAutoId") int receiptVoucherAutoId,
            @Field("vouchertype") String vouchertype,
            @Field("segment") int segment,
            @Field("RVdate") String RVdate,
            @Field("referenceno") String referenceno,
            @Field("customerID") int customerID,
            @Field("customerName") String customerName,
            @Field("transactionCurrencyID") int transactionCurrencyID,
            @Field("RVbankCode") int RVbankCode,
            @Field("paymentMode") int paymentMode,
            @Field("bankTransferDetails") String bankTransferDetails,
            @Field("RVchequeDate") String RVchequeDate,
            @Field("RVchequeNo") String RVchequeNo,
            @Field("RVNarration") String RVNarration);

    /**
     * Written fully qualified because three other AddItemDetailResponse classes exist in sibling
     * packages, and the import names the customer invoice one. quantityRequested is an int here,
     * so fractional quantities cannot be expressed.
     */
    @FormUrlEncoded
    @POST("create_receipt_item")
    Call<com.garnolor.spurerp.models.api.documents.receipt_voucher.add_update_item_detail.AddItemDetailResponse> addReceiptVoucherItemDetail(
            @Field("receiptVoucherAutoId") int receiptVoucherAutoId,
            @Field("itemAutoID") int itemAutoID,
            @Field("wareHouseAutoID") int wareHouseAutoID,
            @Field("UnitOfMeasureID") int UnitOfMeasureID,
            @Field("quantityRequested") int quantityRequested,
            @Field("estimatedAmount") double estimatedAmount,
            @Field("comment") String comment);

    /**
     * Same path as the add call; the detail ID field is what makes this request differ from an
     * add.
     */
    @FormUrlEncoded
    @POST("create_receipt_item")
    Call<com.garnolor.spurerp.models.api.documents.receipt_voucher.add_update_item_detail.AddItemDetailResponse> updateReceiptVoucherItemDetail(
            @Field("receiptVoucherAutoId") int receiptVoucherAutoId, // masterID
            @Field("receiptVoucherDetailAutoID") int receiptVoucherDetailAutoID, // DetailID
            @Field("itemAutoID") int itemAutoID,
            @Field("wareHouseAutoID") int wareHouseAutoID,
            @Field("UnitOfMeasureID") int UnitOfMeasureID,
            @Field("quantityRequested") int quantityRequested,
            @Field("estimatedAmount") double estimatedAmount,
            @Field("comment") String comment);

    /**
     * The detail line ID goes into the path; the parent voucher is not named in this request.
     */
    @DELETE("delete_receipt_item/{documentDetailID}")
    Call<DeleteReceiptVoucherDetailResponse> deleteReceiptVoucherDetail(
            @Path("documentDetailID") int id);

    /**
     * Percentage and tax_amount are both sent and nothing here derives one from the other. Doubles
     * are written with Double.toString, so 5 becomes "5.0", and values of ten million or more
     * appear in exponent form such as "1.0E7".
     */
    @FormUrlEncoded
    @POST("create_receipt_general_tax")
    Call<com.garnolor.spurerp.models.api.documents.receipt_voucher.add_tax_detail.AddTaxDetailResponse> addReceiptVoucherTaxDetail(
            @Field("receiptVoucherAutoId") int receiptVoucherAutoId,
            @Field("text_type") int text_type,
            @Field("percentage") double percentage,
            @Field("tax_amount") double tax_amount);

    /**
     * Tax lines are removed by their own detail ID in the path, with no reference to the voucher.
     */
    @DELETE("delete_general_tax_receipt/{taxDetailAutoID}")
    Call<com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_tax_detail.DeleteTaxDetailResponse> deleteReceiptVoucherTaxDetail(
            @Path("taxDetailAutoID") int id);

    /**
     * Both IDs are required ints, so a stock lookup always names exactly one item and one
     * warehouse.
     */
    @GET("warehouse_qty")
    Call<CheckWarehouseStockResponse> checkWarehouseStock(
            @Query("itemAutoID") int itemAutoID,
            @Query("wareHouseAutoID") int wareHouseAutoID);

    /**
     * The search text is URL-encoded into the item parameter; an empty string still sends "item=",
     * while null omits it.
     */
    @GET("search_item")
    Call<SearchItemResponse> searchItemCode(@Query("item") String item_code);

    /**
     * Payment voucher actions use a form field named master_id, unlike the receiptVoucherAutoId
     * field used for receipt vouchers.
     */
    @FormUrlEncoded
    @POST("refer_back_payment_voucher")
    Call<ReferBackPaymentVoucherResponse> referBackPaymentVoucher(@Field("master_id") int id);

    /**
     * Same master_id field as refer-back; the path alone selects the confirm action.
     */
    @FormUrlEncoded
    @POST("confirm_payment_voucher")
    Call<ConfirmPaymentVoucherResponse> confirmPaymentVoucher(@Field("master_id") int id);

    /**
     * The voucher ID is placed in the path; there is no body.
     */
    @DELETE("delete_payment_voucher/{documentAutoID}")
    Call<DeletePaymentVoucherResponse> deletePaymentVoucher(@Path("documentAutoID") int id);

    /**
     * Sixteen fields. Ten of them are ints or int-like selectors, such as supplierBankMasterID,
     * chequeRegisterDetailID and accountPayeeOnly, that are always transmitted, so fields unused
     * for a given payment type still carry whatever number the caller passes.
     */
    @FormUrlEncoded
    @POST("create_paymentVoucher_header")
    Call<CreatePaymentVoucherResponse> createPaymentVoucherHeader(
            @Field("type") String type,
            @Field("segmentID") int segmentID,
            @Field("pvDate") String pvDate,
            @Field("referenceNo") String referenceNo,
            @Field("partyID") int partyID,
            @Field("payeeName") String payeeName,
            @Field("currencyID") int currencyID,
            @Field("PVbankCode") int PVbankCode,
            @Field("paymentType") int paymentType,
            @Field("supplierBankMasterID") int supplierBankMasterID,
            @Field("PVchequeDate") String PVchequeDate,
            @Field("chequeRegisterDetailID") int chequeRegisterDetailID,
            @Field("PVchequeNo") String PVchequeNo,
            @Field("accountPayeeOnly") int accountPayeeOnly,
            @Field("narration") String narration,
            @Field("bankTransferDetails") String bankTransferDetails);

    /**
     * Same path and field set as the create call, led by payVoucherAutoID to select the existing
     * voucher.
     */
    @FormUrlEncoded
    @POST("create_paymentVoucher_header")
    Call<CreatePaymentVoucherResponse> updatePaymentVoucherHeader(
            @Field("payVoucherAutoID") int payVoucherAutoID,
            @Field("type") String type,
            @Field("segmentID") int segmentID,
            @Field("pvDate") String pvDate,
            @Field("referenceNo") String referenceNo,
            @Field("partyID") int partyID,
            @Field("payeeName") String payeeName,
            @Field("currencyID") int currencyID,
            @Field("PVbankCode") int PVbankCode,
            @Field("paymentType") int paymentType,
            @Field("supplierBankMasterID") int supplierBankMasterID,
            @Field("PVchequeDate") String PVchequeDate,
            @Field("chequeRegisterDetailID") int chequeRegisterDetailID,
            @Field("PVchequeNo") String PVchequeNo,
            @Field("accountPayeeOnly") int accountPayeeOnly,
            @Field("narration") String narration,
            @Field("bankTransferDetails") String bankTransferDetails);

    /**
     * quantityRequested is a double here, unlike the int used for receipt voucher and supplier
     * invoice items, so 1.5 is sent as "1.5".
     */
    @FormUrlEncoded
    @POST("add_payment_voucher_item")
    Call<com.garnolor.spurerp.models.api.documents.payment_voucher.add_update_item_detail.AddItemDetailResponse> addPaymentVoucherItemDetail(
            @Field("payVoucherAutoID") int payVoucherAutoID,
            @Field("itemAutoID") int itemAutoID,
            @Field("wareHouseAutoID") int wareHouseAutoID,
            @Field("UnitOfMeasureID") int UnitOfMeasureID,
            @Field("quantityRequested") double quantityRequested,
            @Field("estimatedAmount") double estimatedAmount,
            @Field("comment") String comment);

    /**
     * Same path as the add call; the added payVoucherDetailAutoID field picks the line to
     * overwrite.
     */
    @FormUrlEncoded
    @POST("add_payment_voucher_item")
    Call<com.garnolor.spurerp.models.api.documents.payment_voucher.add_update_item_detail.AddItemDetailResponse> updatePaymentVoucherItemDetail(
            @Field("payVoucherAutoID") int payVoucherAutoID, // masterID
            @Field("payVoucherDetailAutoID") int payVoucherDetailAutoID, // DetailID
            @Field("itemAutoID") int itemAutoID,
            @Field("wareHouseAutoID") int wareHouseAutoID,
            @Field("UnitOfMeasureID") int UnitOfMeasureID,
            @Field("quantityRequested") double quantityRequested,
            @Field("estimatedAmount") double estimatedAmount,
            @Field("comment") String comment);

    /**
     * Line deletion by detail ID in the path only.
     */
    @DELETE("delete_payment_voucher_item/{documentDetailID}")
    Call<DeletePaymentVoucherDetailResponse> deletePaymentVoucherDetail(
            @Path("documentDetailID") int id);

    /**
     * Same field layout as the receipt voucher tax call, with the voucher named by
     * payVoucherAutoID.
     */
    @FormUrlEncoded
    @POST("add_payment_voucher_tax")
    Call<com.garnolor.spurerp.models.api.documents.payment_voucher.add_tax_detail.AddTaxDetailResponse> addPaymentVoucherTaxDetail(
            @Field("payVoucherAutoID") int payVoucherAutoID,
            @Field("text_type") int text_type,
            @Field("percentage") double percentage,
            @Field("tax_amount") double tax_amount);

    /**
     * Removes a tax line by its own ID in the path.
     */
    @DELETE("delete_payment_voucher_tax/{taxDetailAutoID}")
    Call<com.garnolor.spurerp.models.api.documents.payment_voucher.delete_tax_detail.DeleteTaxDetailResponse> deletePaymentVoucherTaxDetail(
            @Path("taxDetailAutoID") int id);

    /**
     * Same filter shape as the other history lists: start, end and status, each omitted when null.
     */
    @GET("payment_view_document_list_view")
    Call<PaymentVoucherHistoryResponse> paymentVoucherHistoryList(@Query("date_range_start") String date_range_start,
                                                                  @Query("date_range_end") String date_range_end,
                                                                  @Query("status") String status);

    /**
     * documentID=PV is fixed in the path and documentAutoID is appended after it. A null Integer
     * leaves only documentID=PV in the query.
     */
    @GET("payment_view_document_view?documentID=PV")
    Call<PaymentVoucherDetailResponse> paymentVoucherDetails(@Query("documentAutoID") Integer paymentVoucherID);

    /**
     * The seven option flags are fixed in the path, so this overload always asks for the full set
     * and nothing else.
     */
    @GET("supplier_invoice_header_drops?segment=true&currency=true&supplier=true&employee=true&bank=true&customer=true&salesPerson=true")
    Call<HeaderDropdownValuesResponse> supplierInvoiceHeaderDropdownValues();

    /**
     * Same fixed flags; Retrofit appends chequeRegisterDetailID after them, so the server also
     * gets that ID with the same request.
     */
    @GET("supplier_invoice_header_drops?segment=true&currency=true&supplier=true&employee=true&bank=true&customer=true&salesPerson=true")
    Call<HeaderDropdownValuesResponse> supplierInvoiceHeaderDropdownValues(@Query("chequeRegisterDetailID") int id);

    /**
     * Five booleans, each sent as "true" or "false", choose which detail-level option lists to
     * return.
     */
    @GET("supplier_invoice_details_drops")
    Call<DetailsDropdownValuesResponse> supplierInvoiceDetailsDropdownValues(@Query("warehouse") boolean warehouse,
                                                                             @Query("UOM") boolean UOM,
                                                                             @Query("GLCode") boolean glCode,
                                                                             @Query("GLSegment") boolean glSegment,
                                                                             @Query("taxType") boolean taxType);

    /**
     * Same filter shape as the other history lists; the path string is sent exactly as written.
     */
    @GET("fetch_supplier_inovices")
    Call<SupplierInvoiceHistoryResponse> supplierInvoiceHistoryList(@Query("date_range_start") String date_range_start,
                                                                    @Query("date_range_end") String date_range_end,
                                                                    @Query("status") String status);

    /**
     * invoiceType is an int here, while the customer invoice header sends invoiceType as a String.
     */
    @FormUrlEncoded
    @POST("create_supplier_invoice")
    Call<CreateSupplierInvoiceResponse> createSupplierInvoice(@Field("invoiceType") int invoiceType,
                                                              @Field("documentDate") String documentDate,
                                                              @Field("supplierID") int supplierID,
                                                              @Field("currencyID") int currencyID,
                                                              @Field("invoiceNo") String invoiceNo,
                                                              @Field("invoiceDate") String invoiceDate,
                                                              @Field("invoiceDueDate") String invoiceDueDate,
                                                              @Field("segmentID") int segmentID,
                                                              @Field("referenceNo") String referenceNo,
                                                              @Field("Narration") String Narration);

    /**
     * Same path as the create call; the extra invoiceID field selects the invoice to change.
     */
    @FormUrlEncoded
    @POST("create_supplier_invoice")
    Call<CreateSupplierInvoiceResponse> updateSupplierInvoice(@Field("invoiceID") int invoiceID,
                                                              @Field("invoiceType") int invoiceType,
                                                              @Field("documentDate") String documentDate,
                                                              @Field("supplierID") int supplierID,
                                                              @Field("currencyID") int currencyID,
                                                              @Field("invoiceNo") String invoiceNo,
                                                              @Field("invoiceDate") String invoiceDate,
                                                              @Field("invoiceDueDate") String invoiceDueDate,
                                                              @Field("segmentID") int segmentID,
                                                              @Field("referenceNo") String referenceNo,
                                                              @Field("Narration") String Narration);

    /**
     * The master ID goes out as "InvoiceAutoID" with a capital I, unlike the lowercase
     * invoiceAutoID used by the customer invoice calls. qty is an int, and amount and
     * discountPercentage are sent separately with no discounted total.
     */
    @FormUrlEncoded
    @POST("add_supplier_invoice_items")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_item_detail.AddItemDetailResponse> addSupplierInvoiceItemDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                                                                                               @Field("itemAutoID") int itemAutoID,
                                                                                                                                               @Field("warehouseID") int warehouseID,
                                                                                                                                               @Field("UOMID") int UOMID,
                                                                                                                                               @Field("qty") int qty,
                                                                                                                                               @Field("amount") double amount,
                                                                                                                                               @Field("discountPercentage") double discountPercentage,
                                                                                                                                               @Field("remark") String remark);

    /**
     * Same path and fields as the add call, plus invoiceDetailID to select the line being changed.
     */
    @FormUrlEncoded
    @POST("add_supplier_invoice_items")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_item_detail.AddItemDetailResponse> updateSupplierInvoiceItemDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                                                                                                  @Field("invoiceDetailID") int invoiceDetailID,
                                                                                                                                                  @Field("itemAutoID") int itemAutoID,
                                                                                                                                                  @Field("warehouseID") int warehouseID,
                                                                                                                                                  @Field("UOMID") int UOMID,
                                                                                                                                                  @Field("qty") int qty,
                                                                                                                                                  @Field("amount") double amount,
                                                                                                                                                  @Field("discountPercentage") double discountPercentage,
                                                                                                                                                  @Field("remark") String remark);

    /**
     * Detail removal by ID in the path; works for any detail line ID the server accepts at this
     * path.
     */
    @DELETE("delete_supplier_invoice_detail/{invoiceDetailID}")
    Call<DeleteSupplierInvoiceDetailResponse> deleteSupplierInvoiceDetail(@Path("invoiceDetailID") int invoiceDetailID);

    /**
     * amount, discountPercentage and netAmount are boxed Doubles, so a null is omitted from the
     * form instead of being sent as 0. All three are passed in separately, so nothing here
     * computes netAmount from the others.
     */
    @FormUrlEncoded
    @POST("add_supplier_invoice_glDetails")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_gl_detail.AddGLDetailResponse> addSupplierInvoiceGLDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                                                                                           @Field("GLAutoID") int GLAutoID,
                                                                                                                                           @Field("segmentID") int segmentID,
                                                                                                                                           @Field("amount") Double amount,
                                                                                                                                           @Field("discountPercentage") Double discountPercentage,
                                                                                                                                           @Field("netAmount") Double netAmount,
                                                                                                                                           @Field("description") String description);

    /**
     * Same path as the add call, with invoiceDetailID identifying the line; null Doubles are again
     * left out.
     */
    @FormUrlEncoded
    @POST("add_supplier_invoice_glDetails")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_gl_detail.AddGLDetailResponse> updateSupplierInvoiceGLDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                                                                                              @Field("invoiceDetailID") int invoiceDetailID,
                                                                                                                                              @Field("GLAutoID") int GLAutoID,
                                                                                                                                              @Field("segmentID") int segmentID,
                                                                                                                                              @Field("amount") Double amount,
                                                                                                                                              @Field("discountPercentage") Double discountPercentage,
                                                                                                                                              @Field("netAmount") Double netAmount,
                                                                                                                                              @Field("description") String description);

    /**
     * Unlike the other tax calls, this one also sends transactionCurrency and totalAfterDiscount
     * alongside the percentage and tax_amount.
     */
    @FormUrlEncoded
    @POST("add_supplier_invoice_tax")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.add_tax_detail.AddTaxDetailResponse> addSupplierInvoiceTaxDetail(
            @Field("InvoiceAutoID") int invoiceAutoID,
            @Field("text_type") int text_type,
            @Field("percentage") double percentage,
            @Field("transactionCurrency") int transactionCurrency,
            @Field("totalAfterDiscount") double totalAfterDiscount,
            @Field("tax_amount") double tax_amount);

    /**
     * Tax line removed by its own ID in the path.
     */
    @DELETE("delete_supplier_invoice_tax/{taxDetailAutoID}")
    Call<com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_tax_detail.DeleteTaxDetailResponse> deleteSupplierInvoiceTaxDetail(
            @Path("taxDetailAutoID") int id);

    /**
     * Sends the base amount and the percentage, not a computed discount value.
     */
    @FormUrlEncoded
    @POST("add_general_discount_bsi")
    Call<AddGeneralDiscountResponse> addSupplierInvoiceGeneralDiscount(
            @Field("InvoiceAutoID") int invoiceAutoID,
            @Field("discountableAmount") double discountableAmount,
            @Field("discountPercentage") double discountPercentage);

    /**
     * The path carries the invoice ID, not a discount line ID, so the call names the invoice whose
     * general discount is removed.
     */
    @DELETE("delete_general_discount_bsi/{invoiceAutoID}")
    Call<DeleteGeneralDiscountResponse> deleteSupplierInvoiceGeneralDiscount(@Path("invoiceAutoID") int invoiceAutoID);

    /**
     * The Java parameter invoiceAutoID is sent under the query name masterID; null omits it.
     */
    @GET("fetch_supplier_invoice")
    Call<SupplierInvoiceDetailsResponse> supplierInvoiceDetails(@Query("masterID") Integer invoiceAutoID);

    /**
     * Refer-back for supplier invoices is a GET with InvoiceAutoID in the query, while confirm
     * below is a form POST using masterID.
     */
    @GET("refer_back_supplier_invoice")
    Call<ReferBackSupplierInvoiceResponse> referBackSupplierInvoice(@Query("InvoiceAutoID") int id);

    /**
     * Uses masterID in a form body, a different key from the InvoiceAutoID used by refer-back.
     */
    @FormUrlEncoded
    @POST("confirm_supplier_invoice")
    Call<ConfirmSupplierInvoiceResponse> confirmSupplierInvoice(@Field("masterID") int id);

    /**
     * Invoice ID substituted into the path; no body.
     */
    @DELETE("delete_supplier_invoice/{invoiceAutoID}")
    Call<DeleteSupplierInvoiceResponse> deleteSupplierInvoice(@Path("invoiceAutoID") int id);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * This overload and the next hit the same path; this one keys the option data by
     * InvoiceAutoID.
     */
    @GET("payment_generate_bsi_drops")
    Call<PVFormDropsDataResponse> getPVFormDropsDataForSupplierInvoice(
            @Query("InvoiceAutoID") int InvoiceAutoID);

    /**
     * Same path and response type as the invoice-keyed overload, but the data is keyed by
     * supplierID instead.
     */
    @GET("payment_generate_bsi_drops")
    Call<PVFormDropsDataResponse> getPVFormDropsDataForSupplier(
            @Query("supplierID") int supplierID);

    /**
     * Creates a payment voucher tied to an existing supplier invoice by InvoiceID. The cheque and
     * bank selector ints are always sent, just as in the full payment voucher header.
     */
    @FormUrlEncoded
    @POST("generate_paymentVoucher")
    Call<SavePaymentVoucherResponse> createPaymentVoucherFromBSI(
            @Field("InvoiceID") int InvoiceID,
            @Field("PVdate") String PVdate,
            @Field("referenceno") String referenceno,
            @Field("PVbankCode") int PVbankCode,
            @Field("paymentType") int paymentType,
            @Field("supplierBankMasterID") int supplierBankMasterID,
            @Field("PVchequeDate") String PVchequeDate,
            @Field("chequeRegisterDetailID") int chequeRegisterDetailID,
            @Field("PVchequeNo") String PVchequeNo,
            @Field("accountPayeeOnly") int accountPayeeOnly,
            @Field("narration") String narration);

    /**
     * Creates a receipt voucher tied to an existing customer invoice. It carries only the date,
     * reference, bank and cheque fields, far fewer than the full receipt header.
     */
    @FormUrlEncoded
    @POST("generate_RV_from_CINV")
    Call<SaveReceiptVoucherResponse> createReceiptVoucherFromCINV(
            @Field("invoiceAutoID") int invoiceAutoID,
            @Field("RVdate") String RVdate,
            @Field("referenceno") String referenceno,
            @Field("RVbankCode") int RVbankCode,
            @Field("RVchequeDate") String RVchequeDate,
            @Field("RVchequeNo") String RVchequeNo);

    /**
     * level, status and masterid are always-present ints. The Java parameter column is sent as the
     * form field "field", and table and field are passed through as given by the caller.
     */
    @FormUrlEncoded
    @POST("update_approval")
    Call<UpdateApprovalResponse> updateApproval(
            @Field("docId") String docID,
            @Field("level") int level,
            @Field("status") int status,
            @Field("comment") String comment,
            @Field("masterid") int masterid,
            @Field("table") String table,
            @Field("field") String column);

    /**
     * Refer-back for customer invoices is a form POST keyed by invoiceAutoID.
     */
    @FormUrlEncoded
    @POST("refer_back_customer_invoice")
    Call<ReferBackCustomerInvoiceResponse> referBackCustomerInvoice(@Field("invoiceAutoID") int id);

    /**
     * Same single invoiceAutoID form field as refer-back; the path alone selects the confirm
     * action.
     */
    @FormUrlEncoded
    @POST("confirm_customer_invoice")
    Call<ConfirmCustomerInvoiceResponse> confirmCustomerInvoice(@Field("invoiceAutoID") int invoiceAutoID);

    /**
     * The invoice ID is substituted into the path; nothing is sent in a body.
     */
    @DELETE("delete_customerInvoice/{invoiceAutoID}")
    Call<DeleteCustomerInvoiceResponse> deleteCustomerInvoice(@Path("invoiceAutoID") int invoiceAutoID);

    /**
     * Sends both a discount value and a discount_amount, and both an item_tax ID and its
     * percentage. Each is sent as passed, with no derivation in this call, and every numeric field
     * is always present.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_item")
    Call<AddItemDetailResponse> addCustomerInvoiceItemDetail(@Field("invoiceAutoID") int invoiceAutoID,
                                                             @Field("itemAutoID") int itemAutoID,
                                                             @Field("wareHouseAutoID") int wareHouseAutoID,
                                                             @Field("UnitOfMeasureID") int UnitOfMeasureID,
                                                             @Field("quantityRequested") int quantityRequested,
                                                             @Field("estimatedAmount") double estimatedAmount,
                                                             @Field("discount") double discount,
                                                             @Field("discount_amount") double discount_amount,
                                                             @Field("item_tax") int item_tax,
                                                             @Field("item_taxPercentage") double item_taxPercentage,
                                                             @Field("remarks") String remarks);

    /**
     * Same path as the add call; the added invoiceDetailsAutoID field selects the line to
     * overwrite.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_item")
    Call<AddItemDetailResponse> updateCustomerInvoiceItemDetail(@Field("invoiceAutoID") int invoiceAutoID,
                                                                @Field("invoiceDetailsAutoID") int invoiceDetailsAutoID,
                                                                @Field("itemAutoID") int itemAutoID,
                                                                @Field("wareHouseAutoID") int wareHouseAutoID,
                                                                @Field("UnitOfMeasureID") int UnitOfMeasureID,
                                                                @Field("quantityRequested") int quantityRequested,
                                                                @Field("estimatedAmount") double estimatedAmount,
                                                                @Field("discount") double discount,
                                                                @Field("discount_amount") double discount_amount,
                                                                @Field("item_tax") int item_tax,
                                                                @Field("item_taxPercentage") double item_taxPercentage,
                                                                @Field("remarks") String remarks);

    /**
     * The path name differs from the other customer invoice delete paths; the detail line ID is
     * the only argument.
     */
    @DELETE("invoice_detail_direct/{invoiceDetailAutoId}")
    Call<DeleteCustomerInvoiceDetailResponse> deleteCustomerInvoiceDetail(@Path("invoiceDetailAutoId") int invoiceDetailAutoId);

    /**
     * gl_code is sent as an int ID. amount and discountPercentage are boxed Doubles, so a null
     * value is omitted rather than sent.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_income")
    Call<AddGLDetailResponse> addCustomerInvoiceGLDetail(@Field("invoiceAutoID") int invoiceAutoID,
                                                         @Field("gl_code") int gl_code,
                                                         @Field("segmentID") int segmentID,
                                                         @Field("amount") Double amount,
                                                         @Field("discountPercentage") Double discountPercentage,
                                                         @Field("description") String description);

    /**
     * Same path as the add call, with invoiceDetailsAutoID naming the line to change.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_income")
    Call<AddGLDetailResponse> updateCustomerInvoiceGLDetail(@Field("invoiceAutoID") int invoiceAutoID,
                                                            @Field("invoiceDetailsAutoID") int invoiceDetailsAutoID,
                                                            @Field("gl_code") int gl_code,
                                                            @Field("segmentID") int segmentID,
                                                            @Field("amount") Double amount,
                                                            @Field("discountPercentage") Double discountPercentage,
                                                            @Field("description") String description);

    /**
     * Uses "InvoiceAutoID" with a capital I, while the item and GL calls for the same invoice send
     * "invoiceAutoID".
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_tax")
    Call<AddTaxDetailResponse> addCustomerInvoiceTaxDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                           @Field("text_type") int text_type,
                                                           @Field("percentage") double percentage,
                                                           @Field("tax_amount") double tax_amount);

    /**
     * Tax line removed by its own ID in the path.
     */
    @DELETE("delete_customerInvoice_tax/{taxDetailAutoID}")
    Call<DeleteTaxDetailResponse> deleteCustomerInvoiceTaxDetail(@Path("taxDetailAutoID") int taxDetailAutoID);

    /**
     * Sends only the discount type ID and percentage; no amount is computed or sent by this call.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_discount")
    Call<AddDiscountDetailResponse> addCustomerInvoiceDiscountDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                     @Field("discountExtraChargeID") int discountExtraChargeID,
                                                                     @Field("discountPercentage") double discountPercentage);

    /**
     * Discount line removed by its own ID in the path.
     */
    @DELETE("customerInvoice_discount/{discountDetailAutoID}")
    Call<DeleteDiscountDetailResponse> deleteCustomerInvoiceDiscountDetail(@Path("discountDetailAutoID") int discountDetailAutoID);

    /**
     * The charge type goes out under the field name discountExtraChargeIDExtra, distinct from the
     * discount call's discountExtraChargeID, and carries an absolute extra_amount rather than a
     * percentage.
     */
    @FormUrlEncoded
    @POST("create_customer_invoice_extraCharges")
    Call<AddExtraChargeDetailResponse> addCustomerInvoiceExtraChargeDetail(@Field("InvoiceAutoID") int invoiceAutoID,
                                                                           @Field("discountExtraChargeIDExtra") int discountExtraChargeIDExtra,
                                                                           @Field("extra_amount") double extra_amount);

    /**
     * Extra-charge line removed by its own ID in the path.
     */
    @DELETE("customerInvoice_extraCharge/{extraChargeDetailAutoID}")
    Call<DeleteExtraChargeDetailResponse> deleteCustomerInvoiceExtraChargeDetail(@Path("extraChargeDetailAutoID") int extraChargeDetailAutoID);
}
