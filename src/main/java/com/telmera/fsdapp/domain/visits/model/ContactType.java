/*
 * Kinds of contact channel: phone, mobile, or email.
 */
package com.telmera.fsdapp.domain.visits.model;

public enum ContactType {
    PHONE,
    MOBILE,
    EMAIL;
}
