package unnamed;

public class DefaultAdCoverItem extends AdItemBase
{
	
}
