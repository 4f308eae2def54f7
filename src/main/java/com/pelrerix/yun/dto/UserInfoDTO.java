/*
 * Gson model of the user info answer: uid and access token, level and level name, nickname and
 * avatar, red packet balance and VIP days.
 */
package com.pelrerix.yun.dto;

public class UserInfoDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String access_token;
        private int level;
        private String level_name;
        private String nick_name;
        private String head_img;
        /**
         * The balance is a string while level and vip_day are ints, so the balance must be parsed
         * before any arithmetic.
         */
        private String redpacket_balance;
        /**
         * Gson leaves this int at 0 when the key is missing.
         */
        private int vip_day;

        public String getUid() {
            return uid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getRedpacket_balance() {
            return redpacket_balance;
        }

        public int getVip_day() {
            return vip_day;
        }
    }
}
