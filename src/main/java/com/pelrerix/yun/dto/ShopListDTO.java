/*
 * Gson model of the shop: data is a list of groups, each holding items, and ShopAdapter shows the
 * ListBeans.
 */
package com.pelrerix.yun.dto;

import java.util.List;

public class ShopListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is an int, the same type postRedExchange takes.
             */
            private int id;
            private String title;
            /**
             * price is a string, which ShopAdapter shows with 元 appended.
             */
            private String price;
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
