/*
 * Hears a reward video's show events, including when the reward is earned.
 */
package ad;

public interface RewardShowListener {
    void onClicked();

    void onDestroy();

    void onShowSuccess();

    void onShowFailure(AdError error);

    void onClosed();

    void onReward();
}
