/*
 * Holds a course id with a flag for whether it is collected, and renders both as a JSON-like
 * string.
 */
package unnamed;

public class CourseCollect {

	private int courseId;
	
	private boolean collected;

	public int getCourseId() {
		return courseId;
	}

	public boolean isCollected() {
		return collected;
	}

	public void setCollected(boolean collected) {
		this.collected = collected;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		// Both values are quoted as strings, as in {"courseId":"7", "collected":"true"}.
		builder.append("\"").append("courseId").append("\":").append("\"").append(courseId).append("\"");
		builder.append(", ");
		builder.append("\"").append("collected").append("\":").append("\"").append(collected).append("\"");
		builder.append("}");
		return builder.toString();
	}
}
