/*
 * Subclass of AdCoverItem with no fields or behaviour of its own.
 */
package unnamed;

public class DefaultAdCoverItem extends AdCoverItem
{
	
}
