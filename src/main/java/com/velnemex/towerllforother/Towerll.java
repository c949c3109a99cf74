/*
 * Runs a Cocos2d-x game whose native code lives in a loaded library, and bridges it to Android for
 * in-app payment, exiting and opening a web page. A numbered purchase request goes through the
 * static pay method to one of six instance methods, and each posts an empty Message to its own
 * Handler. Each Handler calls EgamePay.pay with a fixed alias and reports the outcome with a
 * toast, plus a native callback on success (and, for the fifth, on failure or cancel). All of
 * these go through the static actInstance, so onCreate must have run before any of them.
 */
package com.velnemex.towerllforother;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Towerll extends Cocos2dxActivity {

	/**
	 * Set in onCreate and read by the static entry points, the Handlers and the payment listeners;
	 * it stays null until the activity is first created.
	 */
	public static Towerll actInstance;

	// PAY
	private Handler mApplicationHandler1 = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that builds the activity, so
		// the payment call runs there whatever thread called pay1.
		@Override
		public void handleMessage(Message msg) {

			// Any exception thrown while starting the payment is only printed, so the game gets no
			// native callback in that case.
			try {
				payAlias = "154253";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						// Only success reports back to native code; failure and cancel just show a
						// toast.
						pay1Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// PAY
	private Handler mApplicationHandler2 = new Handler() {
		// Same flow as the first Handler, with its own alias, and it calls pay2Result on success.
		@Override
		public void handleMessage(Message msg) {

			try {
				payAlias = "154254";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						pay2Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// PAY
	private Handler mApplicationHandler3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			try {
				payAlias = "154255";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						pay3Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// PAY
	private Handler mApplicationHandler4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			try {
				payAlias = "154256";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						pay4Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// PAY
	private Handler mApplicationHandler5 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			try {
				// Unlike the other five, this purchase also reports failure and cancel to native
				// code through quxiaoResult.
				payAlias = "154257";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						pay5Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
						quxiaoResult();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
						quxiaoResult();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// PAY
	private Handler mApplicationHandler6 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			try {
				payAlias = "154258";
				EgamePay.pay(actInstance, payAlias, new EgamePayListener() {
					@Override
					public void paySuccess(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						pay6Result();
					}

					@Override
					public void payFailed(String alias, int errorInt) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付失败：" + errorInt,
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void payCancel(String alias) {
						Toast.makeText(actInstance,
								"道具(" + alias + ")支付操作被取消。",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	static {
		// Runs when the class loads, before any native method below can be called; without it
		// those calls throw UnsatisfiedLinkError.
		System.loadLibrary("game");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stored before super.onCreate so that static calls made while the engine starts already
		// find an instance.
		actInstance = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// Hands the volume keys to the voice-call stream while paused; onResume switches them
		// back.
		actInstance.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		super.onPause();
	}

	/**
	 * Public entry that ends the activity and the whole process through exitGame.
	 */
	public void exit() {
		exitGame();
	}

	public void moregame() {
		// The class name is fixed, so the system chooses the browser only where that one is missing.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.cn"));
		it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		try {
			getContext().startActivity(it);
		} catch (ActivityNotFoundException e) {
			// Clearing the component lets the system resolve ACTION_VIEW to any app that can open
			// the URL; if none exists this second call throws and is not caught.
			it.setComponent(null);
			getContext().startActivity(it);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Volume keys go back to the stream the game had before onPause handed them to voice calls.
		setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
	}

	private void exitGame() {
		finish();
		// Killing the process after finish means no native game state survives into a later
		// launch.
		System.exit(-1);
	}

	public static int is_open_music() {

		return 0;

	}

	// 按支付方式编号发起对应计费点的支付
	public static void pay(int payway) {
		// Example: pay(3) calls pay3, which posts to the third Handler, which starts the purchase
		// with alias "154255" and calls pay3Result on success.
		switch (payway) {

		case 1:
			Towerll.actInstance.pay1();
			break;
		case 2:
			Towerll.actInstance.pay2();
			break;
		case 3:
			Towerll.actInstance.pay3();
			break;
		case 4:
			Towerll.actInstance.pay4();
			break;
		case 5:
			Towerll.actInstance.pay5();
			break;
		case 6:
			Towerll.actInstance.pay6();
			break;

		// Any number outside 1 to 6 is ignored, with no toast and no native callback.
		default:
			break;
		}
	}

	/**
	 * Each payN only posts a message and returns at once; the result arrives later through the
	 * listener.
	 */
	public void pay1() {
		mApplicationHandler1.sendMessage(new Message());
	}

	public void pay2() {
		mApplicationHandler2.sendMessage(new Message());
	}

	public void pay3() {
		mApplicationHandler3.sendMessage(new Message());
	}

	public void pay4() {
		mApplicationHandler4.sendMessage(new Message());
	}

	public void pay5() {
		mApplicationHandler5.sendMessage(new Message());
	}

	public void pay6() {
		mApplicationHandler6.sendMessage(new Message());
	}

	/**
	 * Empty overloads taking a String array; the listeners call the native no-argument versions
	 * below.
	 */
	public static void pay1Result(String result[]) {
	}

	public static void pay2Result(String result[]) {
	}

	public static void pay3Result(String result[]) {
	}

	public static void pay4Result(String result[]) {
	}

	public static void pay5Result(String result[]) {
	}

	public static void pay6Result(String result[]) {
	}

	public static void quxiaoResult(String result[]) {
	}

	/**
	 * Implemented in the loaded native library and called from the payment listeners after a
	 * successful purchase.
	 */
	public static native void pay1Result();

	public static native void pay2Result();

	public static native void pay3Result();

	public static native void pay4Result();

	public static native void pay5Result();

	public static native void pay6Result();

	public static native void quxiaoResult();

	/**
	 * Returns the current instance typed as Object, or null before onCreate.
	 */
	public static Object getActivity() {

		return actInstance;
	}

	/**
	 * Each Handler overwrites this just before its payment call, so it holds the alias of the
	 * purchase started last.
	 */
	String payAlias = "";

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Acts on key release, so one back press brings up the confirmation dialog once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

				new AlertDialog.Builder(this)
						.setTitle("确定退出游戏？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirming ends the process; the negative button has an
										// empty listener and only closes the dialog.
										exitGame();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();

		}
		// Every key release, back included, still goes on to the parent class after the dialog is
		// shown.
		return super.onKeyUp(keyCode, event);
	}

}
