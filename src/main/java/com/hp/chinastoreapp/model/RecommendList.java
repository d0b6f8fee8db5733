package com.hp.chinastoreapp.model;

/**
 * Payload of RecommendResponse, cached as JSON under "recommend": a product list.
 */
public class RecommendList extends ProductList {
}
