/*
 * Shop profile with title, images, contact text, attribute strings, services, statistics and an
 * evaluation summary. This class, its nested ServiceBean and EvaluateBean, and StatisticsBean all
 * implement Serializable. The whole object can therefore pass through Java serialization as long
 * as its lists are serializable implementations.
 */
package com.valmevex.diamond.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing members changes that value, and bytes written before the change no longer read back.
 */
public class ShopDetailsBean implements Serializable {

    private String title;
    private String logo_url;
    private String bg_banner;
    private String tel;
    private String address;
    private String add_time;
    private List<String> attr;
    private List<String> imgs_url;
    private List<ServiceBean> service;
    private List<StatisticsBean> statistics;
    private EvaluateBean evaluate;

    public String getTitle() {
        return title;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getBg_banner() {
        return bg_banner;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<String> getAttr() {
        return attr;
    }

    public List<String> getImgs_url() {
        return imgs_url;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<StatisticsBean> getStatistics() {
        return statistics;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public static class ServiceBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Scores here are strings. ShopInfoBean has its own EvaluateBean with float scores, so the two
     * types are not interchangeable.
     */
    public static class EvaluateBean implements Serializable {

        private String general_score;
        private String process_avg;
        private String service_avg;
        private String speed_avg;

        public String getGeneral_score() {
            return general_score;
        }

        public String getProcess_avg() {
            return process_avg;
        }

        public String getService_avg() {
            return service_avg;
        }

        public String getSpeed_avg() {
            return speed_avg;
        }
    }
}
