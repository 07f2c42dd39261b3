// Stand-in for the SMS purchase SDK: the billing data that auth and order share.
package mm.sms.purchasesdk.billing;

public class BillingInfo {
}
