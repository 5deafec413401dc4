/*
 * Plain serializable holder for one battery reading: total and current level, temperature and a
 * charging status code, all in public fields.
 */
package app.battery.state;

import java.io.Serializable;

public class BatteryInfo implements Serializable {
	/**
	 * 总电量
	 */
	public int total;
	/**
	 * 当前电量
	 */
	public int current;
	/**
	 * 温度
	 */
	public float temp;
	/**
	 * 充电状态
	 */
	public int state;

	public BatteryInfo() {

	}

	public BatteryInfo(int total, int current, float temp, int state) {
		this.total = total;
		this.current = current;
		this.temp = temp;
		this.state = state;
	}
}
