/*
 * Abstract factory whose subclasses decide how each Random is created.
 */
package unnamed;

import java.util.Random;

/**
 * 随机数发生器的提供者
 */
public abstract class RandomProvider {
    public abstract Random createRandom();
}
