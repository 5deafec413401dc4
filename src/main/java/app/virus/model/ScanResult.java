/*
 * Holds index, num, type and appNum values plus a list of VirusInfo. The constructor creates an
 * empty list so that addVirusBeans can append to it without a null check.
 */
package app.virus.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//扫描结果
public class ScanResult implements Serializable {
    public int index;
    public int num;
    //扫描类型
    public int type;
    public int appNum;
    //应用列表
    public List<VirusInfo> virusBeans;


    public int getAppNum() {
        return appNum;
    }


    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public ScanResult() {
        virusBeans = new ArrayList<>();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAppNum(int appNum) {
        this.appNum = appNum;
    }

    public void addVirusBeans(List<VirusInfo> virusInfos) {
        // addAll appends in the given order and keeps the earlier entries. A null argument throws
        // NullPointerException.
        this.virusBeans.addAll(virusInfos);
    }
}
