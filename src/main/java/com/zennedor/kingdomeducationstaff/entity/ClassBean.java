/*
 * A class entry with an id, a name and an image, usable as an item in a picker that shows its name
 * as the item's text.
 */
package com.zennedor.kingdomeducationstaff.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A Java bean: PopupClass calls getName(). The picker shows the name.
 */
public class ClassBean implements IPickerViewData {
    private String id;
    private String name;
    private String imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
