package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The advertisement pictures (splash screen, unlock pop-up); PICURL is the file's name under the
 * server's images folder.
 */
public class ReAdVO extends BaseModel {

    private List<AdVO> data;

    public List<AdVO> getData() {
        return data;
    }

    public void setData(List<AdVO> data) {
        this.data = data;
    }

    public static class AdVO implements Serializable {

        private String PICURL;

        public String getPICURL() {
            return PICURL;
        }
    }
}
