package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's menu: groups of entries, each with its title, its icon (a mipmap name) and the
 * screen it opens (className), and whether it is on the home page (select).
 */
public class RsMenuV0 extends BaseModel {

    private List<MenuEntity> data;

    public List<MenuEntity> getData() {
        return data;
    }

    public void setData(List<MenuEntity> data) {
        this.data = data;
    }

    public static class MenuEntity implements Serializable {

        private String title;
        private String ico;
        private String className;
        private boolean select;
        private List<MenuEntity> childs;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<MenuEntity> getChilds() {
            return childs;
        }

        public void setChilds(List<MenuEntity> childs) {
            this.childs = childs;
        }
    }
}
