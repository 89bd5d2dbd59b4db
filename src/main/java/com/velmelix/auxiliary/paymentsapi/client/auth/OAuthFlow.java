/*
 * Enumerates four OAuth 2.0 flows as plain constants with no fields.
 */
package com.velmelix.auxiliary.paymentsapi.client.auth;

/**
 * Available OAuth 2.0 flows
 */
public enum OAuthFlow {

    accessCode ,

    implicit ,

    password ,

    application ;
}
