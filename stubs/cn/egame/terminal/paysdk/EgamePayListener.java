// Stand-in for the Egame pay SDK's listener (a billing service, not rebuilt here).
package cn.egame.terminal.paysdk;

public interface EgamePayListener {

	void paySuccess(String alias);

	void payFailed(String alias, int errorInt);

	void payCancel(String alias);
}
