/*
 * Holds one log row as three strings, set and read through accessors; days is kept as text, not a
 * number.
 */
package w2w.connect.health_monitoring;

/**
 * One row of the log: a recorded start date, its record number and the days to the next older
 * date.
 */
public class PredictedDateItems {

	String slno;
	String date;
	String days;

	public void setSlno(String slno) {
		this.slno = slno;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setdays(String days) {
		this.days = days;
	}

	public String getdays() {
		return days;
	}
}
