/*
 * Extends the course page with two brand lists, those offered as filters and those the user
 * follows, both exposed only through getters.
 */
package unnamed;

import java.util.List;

/**
 * 课程列表：课程、可筛选的品牌和关注的品牌
 */
public class CourseTable extends CoursePage {

    private List<VehicleBrand> filterBrands;

    private List<VehicleBrand> followedBrands;

    public List<VehicleBrand> getFilterBrands() {
        return filterBrands;
    }

    public List<VehicleBrand> getFollowedBrands() {
        return followedBrands;
    }
}
