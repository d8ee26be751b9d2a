/*
 * Course chapter with an id, a name and its lessons; id and lessons also have setters, so callers
 * can replace them.
 */
package unnamed;

import java.util.List;

/**
 * 课程章节
 */
public class CourseChapter {

    private int id;
    private String name;
    private List<Lesson> lessons;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }
}
