/*
 * ARouter injector for GuideNextDayRewardAct: it copies the int extra "type" from the activity's
 * launching intent into its type field.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuideNextDayRewardAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideNextDayRewardAct substitute = (GuideNextDayRewardAct)target;
    // If the intent has no "type" extra, the field keeps its current value, which is 0 unless
    // something set it earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
