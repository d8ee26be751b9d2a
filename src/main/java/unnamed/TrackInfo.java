package unnamed;

/**
 * 播放器按 RepairHelper 建的一条轨道（PlayerController.createTrack 的结果）；没有成员被调用
 */
public class TrackInfo {
}
