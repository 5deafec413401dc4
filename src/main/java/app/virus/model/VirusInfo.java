/*
 * Describes one scanned app: package name, label, score, description, virus name, and the virus
 * and ignore flags. Equality depends on the package name alone, so contains checks treat two
 * entries for the same package as one.
 */
package app.virus.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class VirusInfo implements Serializable {

    public boolean isIgnore;
    // 应用包名
    public String pkgname;
    // 安全分数
    public int score;
    // 应用内容描述
    public String des;
    // 病毒名称
    public String name;
    // 应用的名称
    public String lable;
    // 当前应用是否是病毒
    public boolean isVirus;

    /**
     * A new instance has a score of 0 and both flags false.
     */
    public VirusInfo() {
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPkgname() {
        return pkgname;
    }

    public int getScore() {
        return score;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public boolean isVirus() {
        return isVirus;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(null == obj)
            return false;

        if (this == obj)
            return true;

        // Objects of any other class, subclasses included, are never equal. TextUtils.equals
        // counts two null package names as equal, so two entries with no package match each other.
        if(VirusInfo.class != obj.getClass())
            return false;

        VirusInfo bean = (VirusInfo) obj;
        return TextUtils.equals(bean.getPkgname(), this.pkgname);
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public String getName() {
        return name;
    }

    public void setVirus(boolean virus) {
        isVirus = virus;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

}
