/*
 * Player control contract covering sources, track creation, volume, looping, prepare, start, pause
 * and seeking by position.
 */
package unnamed;

public interface PlayerController {

    void setVolume(int volume);

    void setSource(DrawContext source, boolean enabled);

    TrackInfo createTrack(RepairHelper helper);

    void pause();

    void setLooping(boolean looping);

    void setDataSource(DrawContext source);

    void prepare();

    void seek(long position);

    void start();
}
