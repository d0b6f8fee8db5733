package com.hp.chinastoreapp.model;

/**
 * Payload of BalancePageInfoResponse; no field of it is read.
 */
public class BalancePageInfo {
}
