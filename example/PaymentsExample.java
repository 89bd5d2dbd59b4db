/*
 * Runs one pass through the payments client against the server whose base URL is the first
 * argument. It records two payments for a newly named customer, reads the first back, searches by
 * customer, prices an amount, deletes the second and then tries to read it again. The record, get
 * and delete calls are chained on Payment objects, while the search and the fee each go through a
 * wrapper handed to a handler's process method. Every request gets its own InvocationContext from
 * context().
 */
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.handlers.FeeCalculatorHandler;
import com.velmelix.auxiliary.paymentsapi.client.handlers.RetrieveRecordPaymentsHandler;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Customer;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.FeeCalculator;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.InvocationContext;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payments;

import java.util.UUID;

/**
 * Records, finds, prices and deletes payments against the server at the base URL given as the
 * only argument, such as http://127.0.0.1:8080.
 */
public class PaymentsExample {

    public static void main(String[] args) throws Exception {
        // With no argument this throws ArrayIndexOutOfBoundsException before any request is made.
        String endpoint = args[0];
        Customer customer = new Customer();
        // A random id per run, so the search below asks for a customer id that no earlier run has
        // used.
        customer.setId("customer-" + UUID.randomUUID());

        Payment first = record(customer, "120.00", Payment.PaymentMethodEnum.CASH, endpoint);
        Payment second = record(customer, "35.50", Payment.PaymentMethodEnum.SWIPED_CARD, endpoint);

        // existing gives a Payment with the id and caller details but no amount or customer, and
        // get fetches the stored record through it.
        Payment fetched = existing(first.getId()).get(context(), endpoint);
        System.out.println("got " + fetched.getId() + ": " + fetched.getAmount() + " by " + fetched.getPaymentMethod()
                + " for " + fetched.getCustomer().getId() + ", " + fetched.getStatus());

        Payments search = new Payments();
        search.setIdCustomer(customer.getId());
        search.setApiEndPoint(endpoint);
        search.setInvocationContext(context());
        // The filter, endpoint and context travel on the wrapper; the count and list are read from
        // what process returns.
        Payments found = new RetrieveRecordPaymentsHandler().process(search);
        System.out.println("found " + found.getTotalResultsCount() + " payments of " + customer.getId() + ":");
        for (Payment payment : found.getList()) {
            System.out.println("  " + payment.getId() + " " + payment.getAmount() + " " + payment.getPaymentMethod());
        }

        FeeCalculator calculator = new FeeCalculator();
        calculator.setAmount("250.00");
        calculator.setPaymentScheduleType(Payment.PaymentScheduleTypeEnum.ONE_TIME_PAYMENT);
        calculator.setApiEndPoint(endpoint);
        calculator.setInvocationContext(context());
        FeeCalculator priced = new FeeCalculatorHandler().process(calculator);
        System.out.println("fee on 250.00: " + priced.getFee().getFeeAmount() + " (" + priced.getFee().getFeeType() + ")");

        // The second payment is removed so that the read after it takes the failure path.
        Payment deleted = existing(second.getId()).delete(context(), endpoint);
        System.out.println("deleted " + second.getId() + ": status " + deleted.getStatusCode());

        try {
            // Reaching the next line means the read of the deleted id still succeeded; otherwise
            // the client's API exception lands in the catch.
            existing(second.getId()).get(context(), endpoint);
            System.out.println("the deleted payment was still found");
        } catch (VelmelixApiException e) {
            // Prints the exception's code and the code of the first error in its error response.
            System.out.println("getting the deleted payment failed: " + e.getCode() + " "
                    + e.getErrorResponse().getErrors().get(0).getCode());
        }
    }

    /**
     * Builds a new context on every call, with a fresh UUID as the idempotent request key, so no
     * two requests share a key.
     */
    private static InvocationContext context() {
        InvocationContext context = new InvocationContext();
        context.setClientKey("example-client");
        context.setSecret("example-secret");
        context.setChannel("web");
        context.setProduct(InvocationContext.ProductEnum.PAYMENTS);
        context.setRequestor("agent-1");
        context.setRequestorType(InvocationContext.RequestorTypeEnum.AGENT);
        context.setIdempotentRequestKey(UUID.randomUUID().toString());
        return context;
    }

    private static Payment record(Customer customer, String amount, Payment.PaymentMethodEnum method, String endpoint)
            throws VelmelixApiException {
        // The printed id, confirmation number and status come from the Payment that create
        // returns, not from the one built here.
        Payment created = new Payment().forClient("example-client").videChannel("web")
                .createdBy("agent-1", InvocationContext.RequestorTypeEnum.AGENT)
                .withDetails(Payment.PaymentAmountTypeEnum.OTHER, amount, "2026-12-01", method)
                .withCustomer(customer)
                .create(context(), endpoint);
        System.out.println("recorded " + amount + ": id " + created.getId() + ", confirmation "
                + created.getConfirmationNumber() + ", " + created.getStatus());
        return created;
    }

    /**
     * Serves both get and delete; it sets the same client, channel and requestor values that
     * record uses.
     */
    private static Payment existing(String id) {
        return new Payment(id).forClient("example-client").videChannel("web")
                .retrievedBy("agent-1", InvocationContext.RequestorTypeEnum.AGENT);
    }
}
