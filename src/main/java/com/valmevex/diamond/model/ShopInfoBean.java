/*
 * Shop summary card: title, logo, goods and follower counts as strings, a CityBean, service
 * entries reused from ShopDetailsBean, an evaluation summary and a list of ShopEvaluationBean
 * comments.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopInfoBean {

    private String title;
    private String logo_url;
    private String goods_count;
    private String user_follow;
    private CityBean city;
    /**
     * Reuses ShopDetailsBean.ServiceBean, which carries only an id.
     */
    private List<ShopDetailsBean.ServiceBean> service;
    /**
     * Inside this class, EvaluateBean names the nested type below with float scores, not
     * ShopDetailsBean.EvaluateBean.
     */
    private EvaluateBean evaluate;
    private List<ShopEvaluationBean> comment;

    public String getTitle() {
        return title;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getUser_follow() {
        return user_follow;
    }

    public CityBean getCity() {
        return city;
    }

    public List<ShopDetailsBean.ServiceBean> getService() {
        return service;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public List<ShopEvaluationBean> getComment() {
        return comment;
    }

    /**
     * Scores are floats, so an unset one reads as 0.0f. The three sums and volume stay strings and
     * read as null when unset.
     */
    public static class EvaluateBean {

        private float general_score;
        private float process_avg;
        private float service_avg;
        private float speed_avg;
        private String praise_sum;
        private String centre_sum;
        private String lousy_sum;
        private String volume;

        public float getGeneral_score() {
            return general_score;
        }

        public float getProcess_avg() {
            return process_avg;
        }

        public float getService_avg() {
            return service_avg;
        }

        public float getSpeed_avg() {
            return speed_avg;
        }

        public String getPraise_sum() {
            return praise_sum;
        }

        public String getCentre_sum() {
            return centre_sum;
        }

        public String getLousy_sum() {
            return lousy_sum;
        }

        public String getVolume() {
            return volume;
        }
    }
}
