/*
 * Declares an empty class with no fields or methods.
 */
package com.hp.chinastoreapp.model;

public class Coupon {
}
