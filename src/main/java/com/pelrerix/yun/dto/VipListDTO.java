/*
 * Gson model of the VIP page: data holds the offers (vip) and the privileges (privilege) as two
 * separate lists.
 */
package com.pelrerix.yun.dto;

import java.util.List;

/**
 * The VIP offers and the privileges they give.
 */
public class VipListDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VipBean> vip;
        private List<PrivilegeBean> privilege;

        public List<VipBean> getVip() {
            return vip;
        }

        public List<PrivilegeBean> getPrivilege() {
            return privilege;
        }

        public static class VipBean {
            /**
             * id is an int, the same type that postVipPay sends as vip_id.
             */
            private int id;
            private String title;
            /**
             * price is a string, like the other amounts in these models.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PrivilegeBean {
            /**
             * Each privilege is only a name and an icon string.
             */
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
