package unnamed;

// Takes a selected index and a listener for index changes
public interface IndexSelectable {
    void setIndex(int index);

    void setListener(IndexBar.Listener listener);
}
