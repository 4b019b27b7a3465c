package com.galtavex.zmcash.business.realname

import com.dreamlin.base.vm.BaseViewModel

class RealNameViewModel: BaseViewModel(){

}
