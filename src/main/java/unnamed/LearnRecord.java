package unnamed;

/**
 * 课时学习记录
 */
public class LearnRecord {

    public int courseId;
    public int lessonId;
    public int duration;
}
