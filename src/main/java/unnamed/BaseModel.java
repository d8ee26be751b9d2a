/*
 * Adds nothing of its own, so it behaves exactly as ObjectIdUtil.
 */
package unnamed;

public class BaseModel extends ObjectIdUtil
{
}
