/*
 * Text watcher that refreshes the bank card form's submit button after each edit, by calling the
 * activity's updateSubmitButton.
 */
package unnamed;

import android.text.Editable;

import com.ixvorix.repair.ui.wallet.activity.BankCardNewActivity;

/**
 * 银行卡信息输入监听
 *
 */
public final class BankCardInputWatcher extends SimpleTextWatcher
{
    public final BankCardNewActivity activity;

    /**
     * Field selector; cases 0, 1 and any other value all run the same steps, so a new type needs
     * no new case to keep the button current.
     */
    public final int type;

    public BankCardInputWatcher(BankCardNewActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        int t = this.type;
        BankCardNewActivity bankCardNewActivity = activity;

        switch (t)
        {
            case 1:
            {
                int flag = BankCardNewActivity.DEFAULT_FLAG;
                bankCardNewActivity.updateSubmitButton();
                break;
            }

            case 0:
            {
                int flag = BankCardNewActivity.DEFAULT_FLAG;
                bankCardNewActivity.updateSubmitButton();
                break;
            }
            default:
            {
                int flag = BankCardNewActivity.DEFAULT_FLAG;
                bankCardNewActivity.updateSubmitButton();
                break;
            }
        }
    }

}
