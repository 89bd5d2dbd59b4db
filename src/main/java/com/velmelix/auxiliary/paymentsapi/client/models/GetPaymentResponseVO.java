package com.velmelix.auxiliary.paymentsapi.client.models;

/**
 * The whole kept record of a payment, as getting it or searching answers it.
 */
public class GetPaymentResponseVO extends PaymentResponseVO {
}
