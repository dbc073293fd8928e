/* Stand-in for the Play billing client (not served; answers unpaid): see README, Stand-ins. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsParams: the products a query names.
 */
public final class QueryProductDetailsParams {
    private List<Product> productList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryProductDetailsParams params = new QueryProductDetailsParams();

        public Builder setProductList(List<Product> productList) {
            params.productList = productList;
            return this;
        }

        /**
         * Neither build() here checks anything, unlike the library's, which rejects an empty
         * product list and a Product without an ID or type.
         */
        public QueryProductDetailsParams build() {
            return params;
        }
    }

    public static final class Product {
        private String productId;
        private String productType;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Product product = new Product();

            public Builder setProductId(String productId) {
                product.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                product.productType = productType;
                return this;
            }

            public Product build() {
                return product;
            }
        }
    }
}
